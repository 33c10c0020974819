// Stand-in for the SAP BusinessObjects SDK: a report element holding others at positions (page zones, bags).
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSAbstractBag extends IRSReportElement {
}
