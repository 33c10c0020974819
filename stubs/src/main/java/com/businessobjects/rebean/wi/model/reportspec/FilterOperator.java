// Stand-in for the SAP BusinessObjects SDK: the operators of a filter.
package com.businessobjects.rebean.wi.model.reportspec;

public enum FilterOperator {
    EQUAL, NOT_EQUAL, IN_LIST
}
