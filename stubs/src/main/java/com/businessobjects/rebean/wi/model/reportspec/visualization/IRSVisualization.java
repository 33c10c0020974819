// Stand-in for the SAP BusinessObjects SDK: a chart of a report (see RSVisualizationImpl).
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import com.businessobjects.rebean.wi.model.reportspec.IRSXElement;

public interface IRSVisualization extends IRSXElement {
    void setMinimalWidth(int width);
    void setMinimalHeight(int height);
    String getName();
}
