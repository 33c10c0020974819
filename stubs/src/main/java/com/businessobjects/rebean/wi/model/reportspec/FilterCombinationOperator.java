// Stand-in for the SAP BusinessObjects SDK: how a filter container combines its filters.
package com.businessobjects.rebean.wi.model.reportspec;

public enum FilterCombinationOperator {
    AND, OR
}
