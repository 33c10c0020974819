// Stand-in for the SAP BusinessObjects SDK (CVOM): the chart engine, one per application; it renders nothing here.
package com.businessobjects.visualization;

public final class VisualizationEngine {
    private static final VisualizationEngine ENGINE = new VisualizationEngine();

    public static VisualizationEngine getInstance() { return ENGINE; }
}
