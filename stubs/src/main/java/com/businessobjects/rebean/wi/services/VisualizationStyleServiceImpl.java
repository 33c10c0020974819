// Stand-in for the SAP BusinessObjects SDK: the colours assigned to a chart's data points, as the chart keeps them.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.reportspec.RSXElementImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IRSVisualization;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IStyleAssignmentMap;
import com.businessobjects.rebean.wi.model.reportspec.visualization.RGBAColor;
import com.businessobjects.sdk.core.context.IContext;

public class VisualizationStyleServiceImpl implements IVisualizationStyleService {
    public IStyleAssignmentMap<RGBAColor> getColorAssignmentMap(IContext context, IRSVisualization visualization) {
        return () -> ((RSXElementImpl) visualization).colors.keySet().iterator();
    }
}
