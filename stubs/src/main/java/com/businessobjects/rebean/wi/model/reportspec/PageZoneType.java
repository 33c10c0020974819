// Stand-in for the SAP BusinessObjects SDK: the page zones of a report.
package com.businessobjects.rebean.wi.model.reportspec;

public enum PageZoneType {
    BODY, HEADER, FOOTER
}
