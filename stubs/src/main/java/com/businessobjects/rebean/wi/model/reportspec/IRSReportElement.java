// Stand-in for the SAP BusinessObjects SDK: IRSReportElement (declaration only).
package com.businessobjects.rebean.wi.model.reportspec;


public interface IRSReportElement {
    int getBID();
}
