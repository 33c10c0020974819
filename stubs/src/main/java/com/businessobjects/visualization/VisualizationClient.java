// Stand-in for the SAP BusinessObjects SDK (CVOM): a client of the chart engine: its font resolution factor, graphic resources and graphic instance factory.
package com.businessobjects.visualization;

import com.businessobjects.visualization.formatting.IFormatFactory;
import com.businessobjects.visualization.graphic.resource.URLGraphicResource;
import java.util.ArrayList;
import java.util.List;

public class VisualizationClient {
    public double fontResolutionFactor;
    public final List<URLGraphicResource> resources = new ArrayList<>();
    private final GraphicInstanceFactory factory = new GraphicInstanceFactory();

    public VisualizationClient(VisualizationEngine engine, int outputMask, String[] providers, IFormatFactory formats) {}

    public void setDefaultFontResolutionFactor(double factor) { fontResolutionFactor = factor; }
    public GraphicInstanceFactory getGraphicInstanceFactory() { return factory; }
    public void addResource(URLGraphicResource resource) { resources.add(resource); }
}
