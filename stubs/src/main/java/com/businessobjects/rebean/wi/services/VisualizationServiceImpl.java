// Stand-in for the SAP BusinessObjects SDK: the report engine's visualizations: chart types and the custom element servers the platform declares; an element keeps its type, feeds and template; feeding status, compatible types and the properties (those of its template) are read off it; samples are blank images of the size asked.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.IRSXElement;
import com.businessobjects.rebean.wi.model.reportspec.RSAxisImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSCellImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportStructureImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSXElementImpl;
import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.rebean.wi.model.reportspec.customelement.CustomElementServerImpl;
import com.businessobjects.rebean.wi.model.reportspec.customelement.ICustomElementServer;
import com.businessobjects.rebean.wi.model.reportspec.customelement.IRSCustomElement;
import com.businessobjects.rebean.wi.model.reportspec.customelement.RSCustomElementImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.AreaImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.FeedImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IArea;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IFeed;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IRSVisualization;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationStatus;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationStatus.Status;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationType;
import com.businessobjects.rebean.wi.model.reportspec.visualization.OutputType;
import com.businessobjects.rebean.wi.model.reportspec.visualization.VisualizationTypeImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.VisualizationTypeImpl.Feed;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.standin.Platform;
import com.businessobjects.visualization.graphic.VisuTemplateManager;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class VisualizationServiceImpl implements IVisualizationService {
    /** The engine's templates, from the CVOM templates file; the first is the default. */
    private static final VisuTemplateManager TEMPLATES = new VisuTemplateManager(1);

    static {
        TEMPLATES.read(VisualizationServiceImpl.class.getClassLoader().getResourceAsStream("com/businessobjects/visualization/resources/tpl.xml"));
    }

    public List<ICustomElementServer> getCustomElementServers(IContext context) { return new ArrayList<>(Platform.get().customElementServers); }
    public List<? extends IVisualizationType> getSupportedVisualizations(IContext context) { return VisualizationTypeImpl.CHARTS; }
    public List<? extends IVisualizationType> getSupportedVisualizations(IContext context, ICustomElementServer server) { return ((CustomElementServerImpl) server).types(); }
    public List<? extends IVisualizationType> getSupportedVisualizations(IContext context, IDocumentInstance doc, ICustomElementServer server) { return getSupportedVisualizations(context, server); }

    public IRSCustomElement createCustomElement(IContext context, IRSReportStructure structure, ICustomElementServer server, IVisualizationType type) {
        RSCustomElementImpl element = new RSCustomElementImpl();
        ((RSReportStructureImpl) structure).initialize(element);
        element.server = server.getID();
        element.visualization = type;
        return element;
    }

    public IVisualizationType getVisualizationType(IContext context, IRSXElement element) { return ((RSXElementImpl) element).visualization; }

    /** Usable while the platform declares its server, serving its type. */
    public boolean isCustomElementUsable(IContext context, IRSCustomElement element) {
        RSCustomElementImpl e = (RSCustomElementImpl) element;
        return Platform.get().customElementServers.stream().anyMatch(s -> s.getID().equals(e.server) && s.types().contains(e.visualization));
    }

    public InputStream getSampleVisualization(IContext context, ICustomElementServer server, IVisualizationType type, int width, int height, String mimeType) {
        return blank(width, height, mimeType.substring(mimeType.indexOf('/') + 1));
    }

    public InputStream getSampleVisualization(IContext context, IVisualizationType type, int width, int height, OutputType output, String template, ReadingDirection direction) {
        return blank(width, height, output.name());
    }

    /** The engine draws no chart: a white image of that size in that ImageIO format. */
    private static InputStream blank(int width, int height, String format) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.createGraphics().fillRect(0, 0, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    /** The element takes the type; its objects are fed again, in order, into the type's feeds (those no feed takes leave it). */
    public void turnTo(IContext context, IVisualizationType type, IRSXElement element) {
        RSXElementImpl x = (RSXElementImpl) element;
        List<IRSReportElement> cells = new ArrayList<>(x.children);
        x.children.clear();
        x.visualization = type;
        x.distribution = 0;
        cells.forEach(c -> x.feed((RSCellImpl) c));
    }

    /** The chart types whose feeds have room for the visualization's objects. */
    public List<IVisualizationType> getCompatibleVisualization(IContext context, IRSVisualization visualization) {
        RSXElementImpl x = (RSXElementImpl) visualization;
        long measures = x.feeds().stream().filter(Feed::measure).mapToLong(f -> x.cells(f.zone()).size()).sum();
        return VisualizationTypeImpl.CHARTS.stream().filter(t -> t.takes(x.children.size() - measures, measures)).collect(Collectors.toList());
    }

    public void setTemplate(IContext context, IRSVisualization visualization, String template) { ((RSXElementImpl) visualization).template = template; }

    public List<IFeed> getFeeds(IContext context, IRSXElement element) {
        RSXElementImpl x = (RSXElementImpl) element;
        return x.feeds().stream().map(f -> (IFeed) new FeedImpl(f.id(), f.measure() ? null : new RSAxisImpl(f.id()),
                x.cells(f.zone()).stream().map(c -> c.expression).toList())).toList();
    }

    /** Error when a feed holds more than it takes, partial when one holds fewer than it needs. */
    public IVisualizationStatus getVisualizationStatus(IContext context, IRSXElement element) {
        RSXElementImpl x = (RSXElementImpl) element;
        Status status = Status.FULLY_SPECIFIED;
        for (Feed f : x.feeds()) {
            int count = x.cells(f.zone()).size();
            if (count > f.max()) {
                return () -> Status.ERROR;
            }
            status = count < f.min() ? Status.PARTIALLY_SPECIFIED : status;
        }
        Status result = status;
        return () -> result;
    }

    /** The root area holds the properties of the element's template (an unknown one: the default's); an area in it for each feed. */
    public IArea getRootArea(IContext context, IRSXElement element) {
        RSXElementImpl x = (RSXElementImpl) element;
        Map<String, String> properties = TEMPLATES.templates.getOrDefault(x.template, TEMPLATES.templates.values().iterator().next());
        return new AreaImpl("root", x.feeds().stream().map(f -> (IArea) new AreaImpl(f.id(), List.of(), Map.of())).toList(), properties);
    }
}
