// Stand-in for the SAP BusinessObjects SDK: IRSReport, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSReport {
    int getRID();
    String getName();
    IRSReportElement getReportElementByBID(int bid);
}
