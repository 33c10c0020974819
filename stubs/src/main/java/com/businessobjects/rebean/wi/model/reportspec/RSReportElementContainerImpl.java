// Stand-in for the SAP BusinessObjects SDK: a node of a report structure (report or report element): its id (RID or BID), parent, children and filter.
package com.businessobjects.rebean.wi.model.reportspec;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class RSReportElementContainerImpl implements IRSReportElementContainer, Serializable {
    public int id;
    public final List<IRSReportElement> children = new ArrayList<>();
    /** The root of the filter tree on this node (see FilterServiceImpl). */
    public IFilterNode filter;
    /** Rebuilt from the children lists when read back, so that a copied node does not drag its parents along. */
    public transient RSReportElementContainerImpl parent;
    /** The structure that made this node; a node placed in a report reaches it through its parents. */
    transient RSReportStructureImpl structure;

    public IRSReportElementContainer getParent() { return parent; }

    public RSReportStructureImpl structure() { return structure != null || parent == null ? structure : parent.structure(); }

    /** Puts the element among the children at that index (-1: last), taking it from its former parent. */
    public void add(int index, IRSReportElement element) {
        RSReportElementImpl e = (RSReportElementImpl) element;
        if (e.parent != null) {
            e.parent.children.remove(e);
        }
        e.parent = this;
        children.add(index < 0 || index > children.size() ? children.size() : index, e);
    }

    /** The node of that id in this subtree, or null. */
    public RSReportElementContainerImpl find(int id) {
        if (this.id == id) {
            return this;
        }
        for (IRSReportElement child : children) {
            RSReportElementContainerImpl found = ((RSReportElementContainerImpl) child).find(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        children.forEach(c -> ((RSReportElementContainerImpl) c).parent = this);
    }
}
