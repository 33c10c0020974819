// Stand-in for the SAP BusinessObjects SDK (CVOM): a chart being edited, known by its public graphic id (a chart type id).
package com.businessobjects.visualization;

public class GraphicInstance {
    private final String publicGraphicId;

    public GraphicInstance(String publicGraphicId) { this.publicGraphicId = publicGraphicId; }

    public String getPublicGraphicId() { return publicGraphicId; }
}
