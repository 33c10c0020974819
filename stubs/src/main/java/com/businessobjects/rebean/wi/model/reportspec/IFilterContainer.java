// Stand-in for the SAP BusinessObjects SDK: filters combined with AND or OR (see FilterContainerImpl).
package com.businessobjects.rebean.wi.model.reportspec;

import java.util.List;

public interface IFilterContainer extends IFilterNode {
    List<IFilterNode> getFilterNodes();
    FilterCombinationOperator getCombinationOperator();
    void setCombinationOperator(FilterCombinationOperator operator);
}
