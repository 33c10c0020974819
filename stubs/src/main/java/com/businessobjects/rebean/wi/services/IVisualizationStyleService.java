// Stand-in for the SAP BusinessObjects SDK: the styles of visualizations (see VisualizationStyleServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.reportspec.visualization.IRSVisualization;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IStyleAssignmentMap;
import com.businessobjects.rebean.wi.model.reportspec.visualization.RGBAColor;
import com.businessobjects.sdk.core.context.IContext;

public interface IVisualizationStyleService {
    IStyleAssignmentMap<RGBAColor> getColorAssignmentMap(IContext context, IRSVisualization visualization);
}
