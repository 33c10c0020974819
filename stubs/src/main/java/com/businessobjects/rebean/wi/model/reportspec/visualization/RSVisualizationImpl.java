// Stand-in for the SAP BusinessObjects SDK: a chart: an extended element with its least size (metric units) and a block name.
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import com.businessobjects.rebean.wi.model.reportspec.RSXElementImpl;

public class RSVisualizationImpl extends RSXElementImpl implements IRSVisualization {
    public int minimalWidth, minimalHeight;

    public void setMinimalWidth(int width) { minimalWidth = width; }
    public void setMinimalHeight(int height) { minimalHeight = height; }
    public String getName() { return "Block " + id; }
}
