// Stand-in for the SAP BusinessObjects SDK: the visualizations of the report engine (see VisualizationServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.IRSXElement;
import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.rebean.wi.model.reportspec.customelement.ICustomElementServer;
import com.businessobjects.rebean.wi.model.reportspec.customelement.IRSCustomElement;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IArea;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IFeed;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IRSVisualization;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationStatus;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationType;
import com.businessobjects.rebean.wi.model.reportspec.visualization.OutputType;
import com.businessobjects.sdk.core.context.IContext;
import java.io.InputStream;
import java.util.List;

public interface IVisualizationService {
    List<ICustomElementServer> getCustomElementServers(IContext context);
    List<? extends IVisualizationType> getSupportedVisualizations(IContext context);
    List<? extends IVisualizationType> getSupportedVisualizations(IContext context, ICustomElementServer server);
    List<? extends IVisualizationType> getSupportedVisualizations(IContext context, IDocumentInstance doc, ICustomElementServer server);
    IRSCustomElement createCustomElement(IContext context, IRSReportStructure structure, ICustomElementServer server, IVisualizationType type);
    IVisualizationType getVisualizationType(IContext context, IRSXElement element);
    boolean isCustomElementUsable(IContext context, IRSCustomElement element);
    InputStream getSampleVisualization(IContext context, ICustomElementServer server, IVisualizationType type, int width, int height, String mimeType);
    InputStream getSampleVisualization(IContext context, IVisualizationType type, int width, int height, OutputType output, String template, ReadingDirection direction);
    void turnTo(IContext context, IVisualizationType type, IRSXElement element);
    List<IVisualizationType> getCompatibleVisualization(IContext context, IRSVisualization visualization);
    void setTemplate(IContext context, IRSVisualization visualization, String template);
    List<IFeed> getFeeds(IContext context, IRSXElement element);
    IVisualizationStatus getVisualizationStatus(IContext context, IRSXElement element);
    IArea getRootArea(IContext context, IRSXElement element);
}
