// Stand-in for the SAP BusinessObjects SDK: IRSReportElement, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.reportspec;


public interface IRSReportElement {
    int getBID();
}
