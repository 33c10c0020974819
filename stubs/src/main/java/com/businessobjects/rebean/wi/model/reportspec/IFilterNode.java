// Stand-in for the SAP BusinessObjects SDK: a node of the filter tree of a report element (see FilterNodeImpl).
package com.businessobjects.rebean.wi.model.reportspec;

public interface IFilterNode {
    Object clone();
    IFilterContainer getParent();
    IRSReportElementContainer getFilteredElement();
}
