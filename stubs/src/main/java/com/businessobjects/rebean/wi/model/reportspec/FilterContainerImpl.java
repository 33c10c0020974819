// Stand-in for the SAP BusinessObjects SDK: filters combined with AND or OR; its list of nodes is live.
package com.businessobjects.rebean.wi.model.reportspec;

import java.util.ArrayList;
import java.util.List;

public class FilterContainerImpl extends FilterNodeImpl implements IFilterContainer {
    private List<IFilterNode> nodes = new ArrayList<>();
    private FilterCombinationOperator operator;

    public List<IFilterNode> getFilterNodes() { return nodes; }
    public FilterCombinationOperator getCombinationOperator() { return operator; }
    public void setCombinationOperator(FilterCombinationOperator operator) { this.operator = operator; }

    public FilterContainerImpl clone() {
        FilterContainerImpl copy = (FilterContainerImpl) super.clone();
        copy.nodes = new ArrayList<>();
        nodes.forEach(n -> copy.nodes.add((IFilterNode) n.clone()));
        return copy;
    }

    public void attach(FilterContainerImpl parent, IRSReportElementContainer element) {
        super.attach(parent, element);
        nodes.forEach(n -> ((FilterNodeImpl) n).attach(this, element));
    }
}
