// Stand-in for the SAP BusinessObjects SDK: a report element: its position in its bag (as set, in metric points) and reading direction.
package com.businessobjects.rebean.wi.model.reportspec;

import java.util.List;

public abstract class RSReportElementImpl extends RSReportElementContainerImpl implements IRSReportElement {
    public int x, y;
    public ReadingDirection direction;

    public int getBID() { return id; }
    public List<IRSReportElement> getChildren() { return children; }
}
