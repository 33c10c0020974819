// Stand-in for the SAP BusinessObjects SDK: a node of a report structure (a report or a report element) and its parent.
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSReportElementContainer {
    IRSReportElementContainer getParent();
}
