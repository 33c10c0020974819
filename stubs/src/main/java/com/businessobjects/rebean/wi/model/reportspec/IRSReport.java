// Stand-in for the SAP BusinessObjects SDK: a report of a document (see RSReportImpl).
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSReport {
    int getRID();
    String getName();
    IRSReportElement getReportElementByBID(int bid);
}
