// Stand-in for the SAP BusinessObjects SDK: keeps what the chart editor (CVOM) made of a chart: its type, the graphic's public id.
package com.businessobjects.rebean.wi.impl.reportspec.reportelements.visualization;

import com.businessobjects.rebean.wi.model.reportspec.visualization.IRSVisualization;
import com.businessobjects.rebean.wi.model.reportspec.visualization.VisualizationTypeImpl;
import com.businessobjects.rebean.wi.toolbox.services.ServiceProvider;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.visualization.GraphicInstance;

public class AdvancedVisualizationServiceImpl {
    public void save(IContext context, IRSVisualization visualization, GraphicInstance graphic) {
        ServiceProvider.getVisualizationService().turnTo(context, VisualizationTypeImpl.chart(graphic.getPublicGraphicId()), visualization);
    }
}
