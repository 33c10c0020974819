// Stand-in for the SAP BusinessObjects SDK: a node of a filter tree: its parent container and filtered element, set when the tree is applied.
package com.businessobjects.rebean.wi.model.reportspec;

import java.io.Serializable;

public abstract class FilterNodeImpl implements IFilterNode, Cloneable, Serializable {
    public FilterContainerImpl parent;
    public IRSReportElementContainer element;

    public IFilterContainer getParent() { return parent; }
    public IRSReportElementContainer getFilteredElement() { return element; }

    /** A copy of this node and the nodes below it, in no tree yet. */
    public FilterNodeImpl clone() {
        try {
            FilterNodeImpl copy = (FilterNodeImpl) super.clone();
            copy.parent = null;
            copy.element = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ties this node and those below it to their parent and to the filtered element. */
    public void attach(FilterContainerImpl parent, IRSReportElementContainer element) {
        this.parent = parent;
        this.element = element;
    }
}
