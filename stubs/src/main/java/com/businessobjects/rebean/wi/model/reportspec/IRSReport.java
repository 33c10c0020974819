// Stand-in for the SAP BusinessObjects SDK: IRSReport (declaration only).
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSReport {
    int getRID();
    String getName();
    IRSReportElement getReportElementByBID(int bid);
}
