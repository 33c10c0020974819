/*
 * Checks the chart helpers of the reporting toolkit against a new document built before each test
 * and freed after it. Setup fills the document with one data provider holding two dimensions and
 * two measures, which the tests address as DP0.DO1 City, DP0.DO2 Year, DP0.DO3 Revenue and DP0.DO4
 * Margin, as the feed assertions confirm. The feeds helper reduces a chart's binding to a map from
 * feed ID to object names, so one assertion can check a whole chart. The tests cover creating and
 * feeding charts, turning a table into charts and back, chart properties and markers, sample
 * images, custom element servers held in platform-wide state, and the per-key CVOM instance cache.
 */
package com.sap.webi.client.toolkit.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.businessobjects.rebean.common.model.props.IProperty;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSXTable;
import com.businessobjects.rebean.wi.model.reportspec.PageZoneType;
import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.rebean.wi.model.reportspec.customelement.ICustomElementServer;
import com.businessobjects.rebean.wi.model.reportspec.customelement.IRSCustomElement;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IMarker;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IMarkerPalette;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IRSVisualization;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationType;
import com.businessobjects.rebean.wi.model.reportspec.visualization.RSVisualizationImpl;
import com.businessobjects.rebean.wi.toolbox.model.CellZone;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceType;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.standin.DataProviders;
import com.businessobjects.standin.Platform;
import com.businessobjects.visualization.GraphicInstance;
import com.businessobjects.visualization.VisualizationClient;
import com.businessobjects.visualization.graphic.IRegion;
import com.businessobjects.visualization.graphic.resource.URLGraphicResource;
import com.sap.webi.client.toolkit.SessionContextManager;
import com.sap.webi.client.toolkit.SessionContextTest;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.util.CoreUtil;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * JUnit 4 builds a new instance for each test method, so every test gets its own manager, context
 * and document.
 */
public class ChartsTest {
    private final SessionContextManager manager = new SessionContextManager();
    private IContext ctx;
    private IDocumentInstance doc;

    @Before
    public void createDocument() {
        // The wrapper pairs the new document with the context it was created under; both go into
        // fields because nearly every helper call takes ctx and doc together.
        DocumentInstanceWrapper wrapper = SessionContextTest.logon(manager, "charts", "ann").createDocument();
        ctx = wrapper.getContext();
        doc = wrapper.getDocument();
        // Values are listed row by row, so Paris goes with 2023, 10 and 3. Objects get IDs in
        // declaration order, City first and Margin last.
        DataProviders.of(doc).dataProvider("eFashion").dimension("City", "Paris", "Lyon").dimension("Year", "2023", "2024")
                .measure("Revenue", "10", "20").measure("Margin", "3", "4");
    }

    @After
    public void free() {
        // Frees what the manager opened during the test, so no session outlives the test that
        // logged it on.
        manager.free();
    }

    /** The names of the objects in each feed of a chart that holds some. */
    private Map<String, List<String>> feeds(IRSVisualization chart) {
        // A TreeMap keeps the feed IDs sorted, which makes a failure message easy to read;
        // equality with Map.of still compares entries only.
        Map<String, List<String>> feeds = new TreeMap<>();
        // Empty feeds are dropped, so an expected map names only the feeds that hold objects,
        // whatever other feeds the chart type has.
        ChartHelper.getFeeds(ctx, chart).stream().filter(f -> !f.getExpressions().isEmpty()).forEach(f -> feeds.put(f.getID(),
                f.getExpressions().stream().map(e -> e.getSingleExpression().getName()).collect(Collectors.toList())));
        return feeds;
    }

    private IRSVisualization chart(String type, String... ids) {
        // The IDs are fed in the order given, and that order can decide which feed of a kind gets
        // an object; in createCharts, DO1, DO3, DO2 gives categoryAxis City then Year.
        return ChartHelper.createChart(ctx, doc, type, ReportsTest.formulas(ctx, doc, ids));
    }

    /** Objects go to the first feed of their kind with room; a pie takes one measure only. */
    @Test
    public void createCharts() {
        // A speedometer with nothing fed keeps the minimal width that its implementation sets. It
        // also counts as partially fed.
        IRSVisualization gauge = ChartHelper.createEmptyChart(ctx, doc, ChartHelper.VisualizationChartCategory_Speedometer);
        assertEquals(12000, ((RSVisualizationImpl) gauge).minimalWidth);
        assertTrue(ChartHelper.isFeedingPartial(ctx, gauge));
        // Revenue sits between the two dimensions, yet it goes to valueAxis while City and Year
        // keep their order on categoryAxis.
        IRSVisualization column = chart(ChartHelper.VisualizationChartCategory_Column, "DP0.DO1", "DP0.DO3", "DP0.DO2");
        assertEquals(Map.of("categoryAxis", List.of("City", "Year"), "valueAxis", List.of("Revenue")), feeds(column));
        // With both a category and a value fed, the column is no longer partial.
        assertFalse(ChartHelper.isFeedingPartial(ctx, column));
        assertEquals("Revenue", ChartHelper.getFeedFromId(ctx, column, "valueAxis").getExpressions().get(0).getSingleExpression().getName());
        IRSVisualization pie = chart(ChartHelper.VisualizationChartCategory_Pie, "DP0.DO3", "DP0.DO4");
        // Two measures on a pie raise a feeding error. A column holding one measure raises none.
        assertTrue(ChartHelper.isFeedingError(ctx, pie));
        assertFalse(ChartHelper.isFeedingError(ctx, column));
    }

    /** A table turned into a line chart, then a pie, then a crosstab, in its place in the report. */
    @Test
    public void turnInto() {
        IRSReport report = ReportHelper.getReport(ctx, doc, 0);
        // Read once and then read again after each turn, so the assertions rely on this list
        // showing the body's current children.
        List<IRSReportElement> body = report.getPageZone(PageZoneType.BODY).getChildren();
        // Dropping City, Revenue and Margin into the centre of the body builds a table that
        // becomes the body's first element.
        IRSReportElement table = DragNDropHelper.processDropExpressions(ctx, doc, String.valueOf(report.getRID()),
                ReportsTest.formulas(ctx, doc, "DP0.DO1", "DP0.DO3", "DP0.DO4"), report.getPageZone(PageZoneType.BODY).getBID(), CellZone.CENTER, -1, null, -1);
        // For this table, with one dimension and two measures, the compatible types include a line
        // chart but not a pie or a gauge.
        List<String> compatible = ChartHelper.getCompatibleVisualization(ctx, table).stream().map(IVisualizationType::getID).collect(Collectors.toList());
        assertTrue(compatible.contains(ChartHelper.VisualizationChartCategory_Line));
        assertFalse(compatible.contains(ChartHelper.VisualizationChartCategory_Pie));
        assertFalse(compatible.contains(ChartHelper.VisualizationChartCategory_Speedometer));

        // The table is replaced where it stood, so the chart is now at index 0 of the body.
        ChartHelper.turnInto(ctx, table, SliceNDiceType.VISUALIZATION, ChartHelper.getChartVisualizationType(ctx, ChartHelper.VisualizationChartCategory_Line));
        IRSVisualization chart = (IRSVisualization) body.get(0);
        assertEquals(Map.of("categoryAxis", List.of("City"), "valueAxis", List.of("Revenue", "Margin")), feeds(chart));
        // The pie takes over the line chart's binding: the category goes to sectorColor and both
        // measures go to sectorSize.
        ChartHelper.turnChartToChart(ctx, ChartHelper.getChartVisualizationType(ctx, ChartHelper.VisualizationChartCategory_Pie), chart);
        assertEquals(ChartHelper.VisualizationChartCategory_Pie, ChartHelper.getVisualizationType(ctx, chart).getID());
        assertEquals(Map.of("sectorColor", List.of("City"), "sectorSize", List.of("Revenue", "Margin")), feeds(chart));
        // No visualization type is given for a crosstab. The single body child shows that the
        // chart was replaced, not joined by a new element.
        ChartHelper.turnInto(ctx, chart, SliceNDiceType.XTABLE, null);
        assertTrue(body.get(0) instanceof IRSXTable);
        assertEquals(1, body.size());

        // The counts come from the platform: 37 supported visualizations and six categories,
        // listed alphabetically.
        assertEquals(37, ChartHelper.getSupportedVisualizations(ctx).size());
        assertEquals(List.of("Gauge", "Line", "Multi", "Pie", "Point", "Tile"), List.of(ChartHelper.getAllCategories(ctx)));
        // Each of the two dimensions gets its own category axis and the measure goes to color.
        IRSVisualization heatmap = chart(ChartHelper.VisualizationChartCategory_HeatMap, "DP0.DO1", "DP0.DO2", "DP0.DO3");
        assertEquals(Map.of("categoryAxis", List.of("City"), "categoryAxis2", List.of("Year"), "color", List.of("Revenue")), feeds(heatmap));
        // Rotation swaps the two category axes and leaves color alone. A second rotation puts City
        // back on categoryAxis.
        ChartHelper.feedRotationChart(ctx, heatmap);
        assertEquals(Map.of("categoryAxis", List.of("Year"), "categoryAxis2", List.of("City"), "color", List.of("Revenue")), feeds(heatmap));
        ChartHelper.feedRotationChart(ctx, heatmap);
        assertEquals(List.of("City"), feeds(heatmap).get("categoryAxis"));
    }

    /** Property values come from the chart's template; charts whose palettes differ don't share the palette value. */
    @Test
    public void chartProperties() {
        IRSVisualization column = chart(ChartHelper.VisualizationChartCategory_Column, "DP0.DO1", "DP0.DO3");
        IRSVisualization other = chart(ChartHelper.VisualizationChartCategory_Column, "DP0.DO2", "DP0.DO3");
        // Both charts show warnings, so the shared property reads "true". Adding the body page
        // zone, which is not a chart, gives null instead.
        IProperty warning = ChartHelper.getShowWarningProperty(List.of(column, other), ctx);
        assertEquals("true", warning.getValue());
        assertNull(ChartHelper.getShowWarningProperty(List.of(column, ReportHelper.getReport(ctx, doc, 0).getPageZone(PageZoneType.BODY)), ctx));
        // With no category name given, the property's category is reported as General. Asking
        // under Palette gives null because the property is not in that category.
        assertEquals("General", ChartHelper.getCategoryNameOfProperty(column, ctx, null, ChartHelper.PROPERTY_SHOW_WARNING));
        assertNull(ChartHelper.getCategoryNameOfProperty(column, ctx, "Palette", ChartHelper.PROPERTY_SHOW_WARNING));
        // Both columns start on the same template and so share a palette. Moving one to Flashy
        // splits the palette value but not the show-warning value.
        assertTrue(ChartHelper.arePropertyValuesEqual(List.of(column, other), ctx, ChartHelper.PROPERTY_COLORPALETTE));
        ChartHelper.setTemplate(ctx, other, ChartHelper.VisualizationTemplate_Flashy);
        assertFalse(ChartHelper.arePropertyValuesEqual(List.of(column, other), ctx, ChartHelper.PROPERTY_COLORPALETTE));
        assertTrue(ChartHelper.arePropertyValuesEqual(List.of(column, other), ctx, ChartHelper.PROPERTY_SHOW_WARNING));
        assertFalse(ChartHelper.isPercentageProperty(warning));

        // A region is identified only by its path. A bar in the plot area can take a colour
        // assignment; the title cannot.
        IRegion bar = () -> "chart/plotArea/bar2";
        assertFalse(ChartHelper.hasColorAssignment(ctx, column));
        assertTrue(ChartHelper.canSetColorAssignment(ctx, column, bar));
        assertFalse(ChartHelper.canSetColorAssignment(ctx, column, () -> "chart/title"));
        IRSVisualization treemap = chart(ChartHelper.VisualizationChartCategory_TreeMap, "DP0.DO1", "DP0.DO3");
        // The treemap has MBC processing, and the same bar region then refuses a colour
        // assignment.
        assertTrue(ChartHelper.hasMBCProcessing(ctx, treemap));
        assertFalse(ChartHelper.canSetColorAssignment(ctx, treemap, bar));
        // Column has two grouping sort entries, one holding City and one empty. Sorting by size in
        // descending order (b.size() - a.size()) fixes the order whatever order values() returns.
        assertEquals(List.of(List.of("City"), List.of()), ChartHelper.getGroupingSorts(ctx, column).values().stream()
                .map(l -> l.stream().map(e -> e.getSingleExpression().getName()).collect(Collectors.toList())).sorted((a, b) -> b.size() - a.size())
                .collect(Collectors.toList()));
        // Searches the area tree from the chart's root area for the area whose ID is valueAxis.
        assertEquals("valueAxis", ChartHelper.getArea("valueAxis", List.of(ServicesHelper.getVisualizationService().getRootArea(ctx, column))).getID());

        IMarkerPalette palette = CoreUtil.create(IMarkerPalette.class);
        IMarker circle = () -> "circle", square = () -> "square";
        // Two markers, so the derived palettes below also have two slots.
        palette.setMarkers(List.of(circle, square));
        // With true, every slot repeats the first marker, turning circle, square into circle,
        // circle, so the palette no longer matches the source. With false, the copy compares
        // equal.
        IMarkerPalette mono = ChartHelper.createMarkerPalette(palette, true);
        assertEquals(List.of(circle, circle), mono.getMarkers());
        assertFalse(ChartHelper.compareMarkerPalette(palette, mono));
        assertTrue(ChartHelper.compareMarkerPalette(palette, ChartHelper.createMarkerPalette(palette, false)));

        // These checks work on category or family IDs alone and need no context.
        assertTrue(ChartHelper.isChart(ChartHelper.VisualizationChartCategory_GeoPie));
        assertTrue(ChartHelper.isGeoChart(ChartHelper.VisualizationChartCategory_GeoPie));
        assertFalse(ChartHelper.isTilesChart(ChartHelper.VisualizationChartCategory_Pie));
        assertTrue(ChartHelper.hasPlotareaTitle(ChartHelper.VisualizationChartFamilly_Pie));
        assertEquals(new Dimension(12000, 4000), ChartHelper.getDefautSize(ChartHelper.VisualizationChartCategory_FlatSolidGauge));
    }

    /**
     * The helpers return images at the requested size: a 120 by 80 sample, a 40-wide icon and a
     * 100-high ghost. The small chart icon is 16 high, and a null chart gives no icon.
     */
    @Test
    public void sampleImages() throws Exception {
        IVisualizationType pie = ChartHelper.getChartVisualizationType(ctx, ChartHelper.VisualizationChartCategory_Pie);
        // The sample is decoded with ImageIO, so the check covers real image bytes and not just
        // the sizes passed in.
        BufferedImage sample = ImageIO.read(ChartHelper.getSampleVisualization(ctx, pie, 120, 80, "standard", ReadingDirection.LTR));
        assertEquals(120, sample.getWidth());
        assertEquals(80, sample.getHeight());
        assertEquals(40, ChartHelper.getSampleVisualizationIcon(ctx, pie, 40, 30, "belize", ReadingDirection.RTL).getIconWidth());
        assertEquals(16, ChartHelper.getSmallChartIcon(ctx, chart(ChartHelper.VisualizationChartCategory_Pie), ReadingDirection.LTR).getIconHeight());
        assertNull(ChartHelper.getSmallChartIcon(ctx, null, ReadingDirection.LTR));
        assertEquals(100, ChartHelper.getChartGhost(ctx, ChartHelper.VisualizationChartCategory_Pie, 200, 100, null, ReadingDirection.LTR).getIconHeight());
    }

    /** Custom elements over the servers the platform declares; one whose server is gone is no longer usable. */
    @Test
    public void customElements() throws Exception {
        // Custom element servers live in platform-wide state, so the list is cleared first to keep
        // servers from other tests out of the counts.
        Platform.get().customElementServers.clear();
        assertFalse(CustomElementHelper.hasCusomElementServers(ctx));
        // Arguments are server name, category and the visualization IDs it serves. CES2 has a null
        // category and is listed under its own name, so the categories read CES2 then Extensions.
        Platform.get().addCustomElementServer("CES1", "Extensions", "ext/sankey", "ext/chord");
        ICustomElementServer cloud = Platform.get().addCustomElementServer("CES2", null, "d3/cloud");
        assertTrue(CustomElementHelper.hasCusomElementServers(ctx));
        assertEquals(List.of("CES2", "Extensions"), new ArrayList<>(CustomElementHelper.getCustomElementCategories(ctx)));
        assertEquals(List.of("ext/sankey", "ext/chord"), CustomElementHelper.getSupportedVisualizations(ctx, doc, "Extensions").stream()
                .map(IVisualizationType::getID).collect(Collectors.toList()));
        assertSame(cloud, CustomElementHelper.getCustomServerInfo(ctx, doc, "CES2"));
        // d3 is only a prefix of a visualization ID, not a category, so it is not supported.
        assertTrue(CustomElementHelper.isCategorySuppported(ctx, doc, "Extensions"));
        assertFalse(CustomElementHelper.isCategorySuppported(ctx, doc, "d3"));

        IRSCustomElement chord = CustomElementHelper.createCustomElement(ctx, doc, "Extensions", "ext/chord");
        assertEquals("ext/chord", CustomElementHelper.getVisualizationType(ctx, chord).getID());
        // The default element takes ext/sankey, the first visualization of CES1, the server added
        // first, even though CES2 comes first among the categories.
        IRSReportElement first = CustomElementHelper.createDefaultCustomElement(ctx, doc);
        assertEquals("ext/sankey", CustomElementHelper.getVisualizationType(ctx, (IRSCustomElement) first).getID());
        assertTrue(CustomElementHelper.isCustomElementUsable(ctx, chord));
        // Index 0 is CES1, the server behind chord, so chord stops being usable once it is
        // removed.
        Platform.get().customElementServers.remove(0);
        assertFalse(CustomElementHelper.isCustomElementUsable(ctx, chord));

        BufferedImage sample = ImageIO.read(CustomElementHelper.getSampleVisualization(ctx, doc, "CES2", "d3/cloud", 50, 40, "image/png"));
        assertEquals(50, sample.getWidth());
        // An unknown visualization on a known server gives null, and so does a server name that is
        // not declared.
        assertNull(CustomElementHelper.getSampleVisualization(ctx, doc, "CES2", "d3/other", 50, 40, "image/png"));
        assertNull(CustomElementHelper.getSampleVisualization(ctx, doc, "d3", "d3/cloud", 50, 40, "image/png"));
    }

    /** CVOM set up once per key with the drill-up icon and the templates; a chart takes the type the chart editor gave it. */
    @Test
    public void cvom() throws Exception {
        // Instances are cached by key: the same key returns the same helper, and another key
        // builds a separate one.
        CVOMHelper cvom = CVOMHelper.getInstance("doc1");
        assertSame(cvom, CVOMHelper.getInstance("doc1"));
        assertNotSame(cvom, CVOMHelper.getInstance("doc2"));
        VisualizationClient client = cvom.getVisualizationClient();
        // The first graphic resource is the drill-up icon, and its URL must decode as an image.
        URLGraphicResource drillUp = client.resources.get(0);
        assertEquals("DRILL_UP", drillUp.id());
        assertNotNull(ImageIO.read(drillUp.url()));
        assertEquals(0.75, client.fontResolutionFactor, 0);
        // Compared as a list, so both the template names and the order of the keys are checked.
        assertEquals(List.of("standard", "flashy", "highcontrast", "belize"), new ArrayList<>(cvom.getTemplateManager().templates.keySet()));

        IRSVisualization chart = chart(ChartHelper.VisualizationChartCategory_Column, "DP0.DO1", "DP0.DO3");
        // Applying the doughnut from the graphic instance changes the chart's type and remaps its
        // feeds to sectorColor and sectorSize.
        CVOMHelper.updateVisualization(ctx, chart, new GraphicInstance(ChartHelper.VisualizationChartCategory_Doughnut));
        assertEquals(Map.of("sectorColor", List.of("City"), "sectorSize", List.of("Revenue")), feeds(chart));
        // Rotation is allowed for a doughnut but not for a column. Geo charts are reported
        // unavailable here.
        assertTrue(CVOMHelper.canRotateChart(new GraphicInstance(ChartHelper.VisualizationChartCategory_Doughnut)));
        assertFalse(CVOMHelper.canRotateChart(new GraphicInstance(ChartHelper.VisualizationChartCategory_Column)));
        assertTrue(CVOMHelper.is3DChart(new GraphicInstance(ChartHelper.VisualizationChartCategory_ThreeDColumn)));
        assertFalse(CVOMHelper.isGeoAvailable());
    }
}
