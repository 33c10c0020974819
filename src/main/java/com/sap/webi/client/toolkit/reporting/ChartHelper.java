package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.common.model.props.IProperty;
import com.businessobjects.rebean.common.model.props.IPropertyBag;
import com.businessobjects.rebean.common.model.props.PropertyDef;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSAxis;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.IRSXElement;
import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IArea;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IColorPalette;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IFeed;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IGradient;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IMarker;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IMarkerPalette;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IRSVisualization;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IStyleAssignmentMap;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationDataContext;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationStatus;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationType;
import com.businessobjects.rebean.wi.model.reportspec.visualization.OutputType;
import com.businessobjects.rebean.wi.model.reportspec.visualization.RGBAColor;
import com.businessobjects.rebean.wi.services.IFeedDistributionService;
import com.businessobjects.rebean.wi.services.IVisualizationStyleService;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDice;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDiceActionPlan;
import com.businessobjects.rebean.wi.toolbox.model.SNDBlockCreationResult;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceType;
import com.businessobjects.rebean.wi.toolbox.services.ISliceNDiceService;
import com.businessobjects.rebean.wi.toolbox.services.IVisualizationPropertiesHelper;
import com.businessobjects.rebean.wi.toolbox.services.ServiceProvider;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.model.Initializer;
import com.businessobjects.visualization.graphic.IRegion;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.util.CoreUtil;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Helper to manage IVisualization object.
 * 
 */
public class ChartHelper
{
  public static final String VisualizationTemplate_Flashy = "flashy";
  public static final String VisualizationTemplate_Standard = "standard";
  public static final String VisualizationTemplate_HighContrast = "highcontrast";
  public static final String VisualizationTemplate_Belize = "belize";
  // chart families
  public static final String VisualizationChartFamilly_Line = "Line";
  public static final String VisualizationChartCategory_Line = "businessgraphics/line";
  public static final String VisualizationChartCategory_DualAxisLine = "businessgraphics/dual_line";
  public static final String VisualizationChartCategory_Surface = "businessgraphics/surface";
  public static final String VisualizationChartCategory_Column = "businessgraphics/vertical_bar";
  public static final String VisualizationChartCategory_StackedColumn = "businessgraphics/vertical_stacked_bar";
  public static final String VisualizationChartCategory_PercentStackedColumn = "businessgraphics/vertical_stacked_100_bar";
  public static final String VisualizationChartCategory_Bar = "businessgraphics/horizontal_bar";
  public static final String VisualizationChartCategory_StackedBar = "businessgraphics/horizontal_stacked_bar";
  public static final String VisualizationChartCategory_PercentStackedBar = "businessgraphics/horizontal_stacked_100_bar";
  public static final String VisualizationChartCategory_DualAxisColumn = "businessgraphics/dual_bar";
  public static final String VisualizationChartCategory_DualAxisColumnLine = "businessgraphics/dual_combined_bar_line";
  public static final String VisualizationChartCategory_ThreeDColumn = "businessgraphics/3dbar";
  public static final String VisualizationChartCategory_AxisColumnLine = "businessgraphics/combined_bar_line";
  public static final String VisualizationChartFamilly_Pie = "Pie";
  public static final String VisualizationChartCategory_Pie = "businessgraphics/pie";
  public static final String VisualizationChartCategory_PieWithDepth = "businessgraphics/pie_with_depth";
  public static final String VisualizationChartCategory_Doughnut = "businessgraphics/donut";
  public static final String VisualizationChartFamilly_Point = "Point";
  public static final String VisualizationChartCategory_Scatter = "businessgraphics/scatter";
  public static final String VisualizationChartCategory_MultiScatter = "businessgraphics/multi_scatter";
  public static final String VisualizationChartCategory_ScatterMatrix = "businessgraphics/scatter_matrix";
  public static final String VisualizationChartCategory_PolarScatter = "businessgraphics/polarscatter";
  public static final String VisualizationChartCategory_Bubble = "businessgraphics/bubble";
  public static final String VisualizationChartCategory_MultiBubble = "businessgraphics/multi_bubble";
  public static final String VisualizationChartCategory_PolarBubble = "businessgraphics/polarbubble";
  public static final String VisualizationChartCategory_BoxPlot = "businessgraphics/boxplot";
  public static final String VisualizationChartCategory_Radar = "businessgraphics/radar";
  public static final String VisualizationChartFamily_Gauge = "Gauge";
  public static final String VisualizationChartCategory_Speedometer = "businessgraphics/speedometer";
  public static final String VisualizationChartCategory_FlatSolidGauge = "businessgraphics/flatsolidgauge";
  public static final String VisualizationChartCategory_AngularSolidGauge = "businessgraphics/angularsolidgauge";
  public static final String VisualizationChartFamily_Tile = "Tile";
  public static final String VisualizationChartCategory_Tile = "businessgraphics/tile";
  public static final String VisualizationChartCategory_Deviation_Tile = "businessgraphics/tile_with_deviation";
  public static final String VisualizationChartFamily_Multi = "Multi";
  public static final String VisualizationChartCategory_HeatMap = "businessgraphics/heatmap";
  public static final String VisualizationChartCategory_TreeMap = "businessgraphics/treemap";
  public static final String VisualizationChartCategory_TagCloud = "businessgraphics/tagcloud";
  public static final String VisualizationChartCategory_Waterfall = "businessgraphics/waterfall";
  public static final String VisualizationChartCategory_GeoChoropleth = "geographic/choropleth";
  public static final String VisualizationChartCategory_GeoBubble = "geographic/geobubble";
  public static final String VisualizationChartCategory_GeoPie = "geographic/geopie";
  // default chart size preferences
  public static final int DEFAULT_CHART_WIDTH = 15000;
  public static final int DEFAULT_CHART_HEIGHT = 11250;
  // Others constants
  public static final PropertyDef PROPERTY_FONT = new PropertyDef("font");
  public static final PropertyDef PROPERTY_BACKGROUND_COLOR_WALL = new PropertyDef("bgrendermode/background-color");
  public static final PropertyDef PROPERTY_BACKGROUND_COLOR = new PropertyDef("background-color");
  public static final PropertyDef PROPERTY_BORDER = new PropertyDef("border");
  public static final PropertyDef PROPERTY_BORDER_COLOR = new PropertyDef("border-color");
  public static final PropertyDef PROPERTY_BORDER_SIZE = new PropertyDef("border-width");
  public static final PropertyDef PROPERTY_HALIGNEMENT = new PropertyDef("text-align");
  public static final PropertyDef PROPERTY_VALIGNEMENT = new PropertyDef("vertical-align");
  public static final PropertyDef PROPERTY_COLORPALETTE = new PropertyDef("Palette/color-palette");
  public static final PropertyDef PROPERTY_GENERAL_BACKGROUND_COLOR = new PropertyDef("General/background-color");
  public static final PropertyDef PROPERTY_FORMAT_NUMBER = new PropertyDef("format_expression");
  public static final PropertyDef PROPERTY_SHOW_WARNING = new PropertyDef("General/show_warning");
  public static final PropertyDef PROPERTY_DATASERIES_SHOWDATA = new PropertyDef("DataLabels/showdata");
  public static final PropertyDef PROPERTY_DATASERIES_LABELPOSITION = new PropertyDef(
      "DataLabels/showdata/positioning");
  public static final PropertyDef PROPERTY_DATASERIES_LABELALIGNMENT = new PropertyDef(
      "DataLabels/showdata/labelAlignment");
  public static final PropertyDef PROPERTY_DATASERIES_LABELLAYOUT = new PropertyDef(
      "DataLabels/showdata/positioning/layout");
  public static final PropertyDef PROPERTY_GRAPHICEFFECTS_LINEWIDTH = new PropertyDef(
      "graphiceffects/line_g_e/linewidth");
  public static final PropertyDef PROPERTY_GRAPHICEFFECTS_LINESTYLE = new PropertyDef(
      "graphiceffects/line_g_e/lineStyle");
  public static final PropertyDef PROPERTY_GRAPHICEFFECTS_BORDER = new PropertyDef("graphiceffects/bar_g_e/border");
  public static final PropertyDef PROPERTY_GRAPHICEFFECTS_BORDERCOLOR = new PropertyDef(
      "graphiceffects/bar_g_e/border/border-color");
  public static final PropertyDef PROPERTY_DATASERIES_LABELFONT = new PropertyDef("DataLabels/showdata/font");
  public static final PropertyDef PROPERTY_COLORPALETTE_MODE = new PropertyDef("Palette/colorpalettemode");
  public static final String DUAL_COLORPALETTE_MODE = "dualcolorpalettemode";
  public static final PropertyDef PROPERTY_COLORPALETTE_PRIMARY = new PropertyDef(
      "Palette/colorpalettemode/primarycolorpalette");
  public static final PropertyDef PROPERTY_COLORPALETTE_SECONDARY = new PropertyDef(
      "Palette/colorpalettemode/secondarycolorpalette");

  ChartHelper()
  {

  }

  /**
   * Get the default Size for new Chart
   * @param chartType - type to get the default size
   * @return dimension
   */

  public static java.awt.Dimension getDefautSize(String chartType)
  {
    java.awt.Dimension defaultSize = new java.awt.Dimension(DEFAULT_CHART_WIDTH, DEFAULT_CHART_HEIGHT);
    if (VisualizationChartCategory_FlatSolidGauge.equals(chartType))
    {
      defaultSize.setSize(12000, 4000);
    }
    else if (VisualizationChartCategory_Speedometer.equals(chartType)
        || VisualizationChartCategory_AngularSolidGauge.equals(chartType))
    {
      defaultSize.setSize(12000, 8000);
    }
    else if (VisualizationChartCategory_Tile.equals(chartType) || VisualizationChartCategory_Deviation_Tile.equals(chartType))
    {
      defaultSize.setSize(8000, 8000);
    }
    else if (VisualizationChartCategory_GeoBubble.equals(chartType) || VisualizationChartCategory_GeoChoropleth.equals(chartType) || VisualizationChartCategory_GeoPie.equals(chartType))
    {
      defaultSize.setSize(20000, 11250);
    }

    return defaultSize;
  }

  /**
   * get visualization type
   * @param context - IContext
   * @param chartType - a string representing the type of chart (corresponds to the ID)
   * @return IVisualizationType
   */
  public static IVisualizationType getChartVisualizationType(IContext context, String chartType)
  {
    List<? extends IVisualizationType> types = ServicesHelper.getVisualizationService().getSupportedVisualizations(context);
    for (IVisualizationType type : types)
    {
      if (chartType.equals(type.getID()))
      {
        return type;
      }
    }
    return null;
  }

  /***
   * Turns a SliceAndDice into a new type (table -> chart, table -> crosstab
   * @param context
   * @param rsElement
   * @param type
   * @param visuType
   */
  public static void turnInto(IContext context, IRSReportElement rsElement, SliceNDiceType type, IVisualizationType visuType)
  {

    ISliceNDiceService sndService = ServicesHelper.getSliceNDiceService();

    ISliceNDiceActionPlan plan = sndService.startSliceNDiceActionPlan(context, (IRSDynamicBlock) rsElement);
    ISliceNDice snd = plan.getCurrentSliceNDice();
    if (type == SliceNDiceType.VISUALIZATION)
      sndService.setType(context, snd, visuType);
    else
      sndService.setType(context, snd, type);

    SNDBlockCreationResult result = sndService.createBlockBySliceNDiceWithResult(context, snd);
    ServicesHelper.getReportSpecService().replaceReportElement(context, rsElement, result.getBlock(), result.getMapping(), true, true);
  }

  /***
   * Get value of Type IVisualizationType and turn the given IRSXElement to that
   * type. Dedicated for chart-to-chart re-typing.
   * @param context
   * @param type
   * @param rsXElement
   */
  public static void turnChartToChart(IContext context, IVisualizationType type, IRSXElement rsXElement)
  {
    ServicesHelper.getVisualizationService().turnTo(context, type, rsXElement);
  }

  /**
   * Get the list of all Compatibles chart type with the given IRSReportElement
   * @param context
   * @param elem
   * @return List<IVisualizationType>
   */
  public static List<IVisualizationType> getCompatibleVisualization(IContext context, IRSReportElement elem)
  {
    IRSVisualization visu = null;
    if (elem instanceof IRSVisualization)
    {
      visu = (IRSVisualization) elem;
    }
    else
    {
      ISliceNDiceService sndService = ServicesHelper.getSliceNDiceService();
      ISliceNDiceActionPlan plan = sndService.startSliceNDiceActionPlan(context, (IRSDynamicBlock) elem);
      ISliceNDice snd = plan.getCurrentSliceNDice();
      sndService.setType(context, snd, SliceNDiceType.VISUALIZATION);
      IRSDynamicBlock block = sndService.createBlockBySliceNDiceWithResult(context, snd).getBlock();
      visu = (IRSVisualization) block;
    }

    List<IVisualizationType> compatiblesViz = null;
    try
    {
      compatiblesViz = ServicesHelper.getVisualizationService().getCompatibleVisualization(context, visu);
    }
    catch (Exception ex)
    {
      WILogger.error(ChartHelper.class, ex, "getCompatibleVisualization - Error on caling IVisualizationService.getCompatibleVisualization");
      compatiblesViz = new ArrayList<IVisualizationType>();
    }
    return compatiblesViz;
  }

  /**
   * Get the list of Supported Chart - default list
   * @param ctx - IContext
   * @return List<IVisualizationType>
   */
  public static List<? extends IVisualizationType> getSupportedVisualizations(IContext ctx)
  {
    return ServicesHelper.getVisualizationService().getSupportedVisualizations(ctx);
  }

  /**
   * Set template for the current visualization
   * @param context
   * @param visu - IRSVisualization to set the template
   * @param template - template formatted to String
   */
  public static void setTemplate(IContext context, IRSVisualization visu, String template)
  {
    ServicesHelper.getVisualizationService().setTemplate(context, visu, template);
  }

  /**
   * Get list of All categories
   * @param context
   * @return an array of String
   */
  public static String[] getAllCategories(IContext context)
  {
    List<? extends IVisualizationType> types = getSupportedVisualizations(context);

    SortedSet<String> cats = new TreeSet<String>();

    for (IVisualizationType type : types)
    {
      if (!"".equals(type.getCategory()))
        cats.add(((type.getCategory() != null ? type.getCategory() : type.getName())));
    }

    return cats.toArray(new String[cats.size()]);
  }

  /**
   * Provides an easy way to preview feed distribution of an Chart
   * @param context
   * @param visu - IRSVisualization
   */
  public static void feedRotationChart(IContext context, IRSVisualization visu)
  {
    IFeedDistributionService swapService = ServicesHelper.getFeedDistributionService();
    int count = swapService.getDistributionCount(context, visu);
    int current = swapService.getCurrentDistribution(context, visu);
    WILogger.debug(ChartHelper.class, "Original index : ", Integer.toString(swapService.getOriginalDistribution(context, visu)), " / ", Integer.toString(count));
    WILogger.debug(ChartHelper.class, "Current index: " + current + " / " + count);
    current++;
    int index = current;
    if (index > count - 1)
    {
      index = 0;
    }
    WILogger.debug(ChartHelper.class, "Swap to index: ", Integer.toString(index), " / ", Integer.toString(count));

    swapService.setCurrentDistribution(context, visu, index);
  }

  /**
   * Get the visualization type of the given chart
   * @param context
   * @param rsXElement - The target IRSXElement
   * @return IVisualizationType
   */
  public static IVisualizationType getVisualizationType(IContext context, IRSXElement rsXElement)
  {
    return ServicesHelper.getVisualizationService().getVisualizationType(context, rsXElement);
  }

  /**
   * Get the feed from the associated identifier
   * @param id - the identifier of the feed
   * @param ctx - IContext
   * @param graph - IRSXElement
   * @return IFeed
   */
  public static IFeed getFeedFromId(IContext ctx, IRSXElement graph, String id)
  {
    List<IFeed> feeds = ServicesHelper.getVisualizationService().getFeeds(ctx, graph);
    for (IFeed feed : feeds)
    {
      if (feed.getID().equals(id))
        return feed;
    }
    return null;
  }

  /**
   * Get the sample visualization of the given chart type as an icon.
   * @return ImageIcon or null if error.
   */
  public static ImageIcon getSampleVisualizationIcon(IContext ctx, IVisualizationType chartType, int width, int height, String template, ReadingDirection direction)
  {

    InputStream is;

    try
    {
      is = getSampleVisualization(ctx, chartType, width, height, template, direction);
      return (new ImageIcon(ImageIO.read(is)));
    }
    catch (Exception ex)
    {
      WILogger.error(ChartHelper.class, ex, "Error when getting SampleVisualization of ", chartType.getName());
    }
    return null;
  }

  /**
   * Get the sample InputStream for a specific visualization.
   * @param ctx -  IContext
   * @param chartType - IVisualizationType - target
   * @param width - target width
   * @param height - target height
   * @param template - target template
   * @return InputStream
   */
  public static InputStream getSampleVisualization(IContext ctx, IVisualizationType chartType, int width, int height, String template, ReadingDirection direction)
  {
    return ServicesHelper.getVisualizationService().getSampleVisualization(ctx, chartType, width, height, OutputType.PNG, template, direction);
  }

  /**
   * Get the icon of the given {@link IRSVisualization}
   * @param ctx
   * @param visu
   * @return {@link Icon}
   */
  public static Icon getSmallChartIcon(IContext ctx, IRSVisualization visu, ReadingDirection direction)
  {
    if (visu == null)
    {
      WILogger.error(ChartHelper.class, "getSmallChartIcon - visualization can't be null...");
      return null;
    }

    try
    {
      IVisualizationType type = getVisualizationType(ctx, visu);
      InputStream is = ServicesHelper.getVisualizationService().getSampleVisualization(ctx, type, 16, 16, OutputType.PNG, VisualizationTemplate_Belize, direction);
      return (new ImageIcon(ImageIO.read(is)));
    }
    catch (Exception ex)
    {
      WILogger.error(ChartHelper.class, ex, "getSmallChartIcon - Error when getting SampleVisualization of ", visu.getName());
    }

    return null;
  }

  /**
   * Get the sample visualization Image (formatted to ImageIcon).
   * @param context The current IContext
   * @param chartTypeAsString The chart ID
   * @param width The image width.
   * @param height The image height
   * @param defaultImage Default image returned in case of error.
   * @return The default chart image or defaultImage in case of error.
   */
  public static ImageIcon getChartGhost(final IContext context, String chartTypeAsString, final int width, final int height, final ImageIcon defaultImage, ReadingDirection direction)
  {
    if (chartTypeAsString == null)
    {
      WILogger.error(ChartHelper.class, "Chart type is invalid");
      return defaultImage;
    }

    // Store the current ChartType
    IVisualizationType chartType = ChartHelper.getChartVisualizationType(context, chartTypeAsString);
    // Get the new Sample visualization
    InputStream is = getSampleVisualization(context, chartType, width, height, "standard", direction);
    ImageIcon image = null;
    if (is != null)
    {
      try
      {
        BufferedImage img = ImageIO.read(is);
        image = new ImageIcon(img);
      }
      catch (Exception ex)
      {
        WILogger.error(ChartHelper.class, ex, "Error when trying to get Sample Visualization for ", chartType.getName());
      }
    }
    if (image == null)
    {
      // something went wrong, use default charts image
      image = defaultImage;
    }

    return image;
  }

  /**
   * Create a new IMarkerPalette (mono or multi)
   * @param selectedpalette
   * @param mono
   * @return IMarkerPalette
   */
  public static IMarkerPalette createMarkerPalette(IMarkerPalette selectedpalette, boolean mono)
  {
    if (selectedpalette == null)
    {
      WILogger.error(ChartHelper.class, "Argument invalid");
      WILogger.error(ChartHelper.class, "Unable to create a new marker palette");
      return null;
    }

    IMarkerPalette newMarkerPalette = CoreUtil.create(IMarkerPalette.class);
    List<IMarker> newMarkers = new LinkedList<IMarker>();

    if (mono)
    {
      // mono
      IMarker firstMarker = selectedpalette.getMarkers().get(0);
      for (int ii = 0; ii < selectedpalette.getMarkers().size(); ii++)
      {
        newMarkers.add(firstMarker);
      }
    }
    else
    {
      for (IMarker marker : selectedpalette.getMarkers())
      {
        newMarkers.add(marker);
      }
      newMarkerPalette.setMarkers(newMarkers);
    }

    newMarkerPalette.setMarkers(newMarkers);
    return newMarkerPalette;
  }

  /**
   * Compare 2 IMarkerPalette
   * @param palette1
   * @param palette2
   * @return boolean
   */
  public static boolean compareMarkerPalette(IMarkerPalette palette1, IMarkerPalette palette2)
  {
    if ((palette1 == null) || (palette2 == null))
    {
      WILogger.error(ChartHelper.class, "Argument invalid");
      WILogger.error(ChartHelper.class, "Unable to compare marker palettes");
      return false;
    }

    if (palette1.getSize() != palette2.getSize())
      return false;
    else
    {
      int index = 0;
      for (IMarker marker1 : palette1.getMarkers())
      {
        IMarker marker2 = palette2.getMarker(index);
        if (!marker1.getID().equals(marker2.getID()))
          return false;
        index++;
      }
    }
    return true;
  }

  /**
   * Create an empty chart (IRSVisualization) ready for feeding.
   * @param context {@link IContext}
   * @param doc {@link IDocumentInstance}
   * @param chartTypeAsString The chart ID
   * @return The newly created {@link IRSVisualization}
   */
  public static IRSVisualization createEmptyChart(IContext context, IDocumentInstance doc, String chartTypeAsString)
  {
    if (context == null || chartTypeAsString == null)
    {
      WILogger.error(ChartHelper.class, "Argument invalid");
      WILogger.error(ChartHelper.class, "Unable to create an empty chart");
      return null;
    }

    IRSReportStructure reportStructure = DocumentHelper.getReportStructure(context, doc);
    IRSVisualization visualization = CoreUtil.create(IRSVisualization.class, (Initializer) reportStructure);

    // Create default visualization for created visualization component:
    IVisualizationType visualizationType = getChartVisualizationType(context, chartTypeAsString);
    // Initialize visualization with default configuration
    ServicesHelper.getVisualizationService().turnTo(context, visualizationType, visualization);
    // Initialize default chart size
    visualization.setMinimalWidth((int) getDefautSize(chartTypeAsString).getWidth());
    visualization.setMinimalHeight((int) getDefautSize(chartTypeAsString).getHeight());

    return visualization;
  }

  /**
   * Create a chart.
   * @param context {@link IContext}
   * @param doc {@link IDocumentInstance}
   * @param chartTypeAsString The chart ID
   * @param expressions The measure expression to add to the new chart
   * @return The newly created {@link IRSVisualization}
   */
  public static IRSVisualization createChart(IContext context, IDocumentInstance doc, String chartTypeAsString, List<IFormulaExpression> expressions)
  {
    IRSVisualization visualization = createEmptyChart(context, doc, chartTypeAsString);

    // Next add measures
    if (expressions != null && expressions.size() > 0)
    {
      ServicesHelper.getVisualizationToolService().addFormulas(context, visualization, expressions);
    }

    return visualization;
  }

  /**
   * Find an area by his id.
   * @param id The id
   * @param areas Areas used for search. It can be the child areas of IVisualization or IRegion.
   * @return The iArea
   */
  public static IArea getArea(String id, List<IArea> areas)
  {
    IArea foundArea = null;
    for (IArea region : areas)
    {
      if (id.equals(region.getID()))
      {
        return region;
      }
      if (region.getAreas().size() > 0)
      {
        foundArea = getArea(id, region.getAreas());
        if (null != foundArea)
          return foundArea;
      }
    }
    return foundArea;
  }

  /**
   * Get the IFeed list of the given IRSVisualization object
   * @param context
   * @param visu - target IRSVisualization
   * @return the list of feeds
   */
  public static List<IFeed> getFeeds(IContext context, IRSVisualization visu)
  {
    return (ServiceProvider.getVisualizationService().getFeeds(context, visu));
  }

  /**
   * Indicates if the given chart region can be selected dynamically (data points, legend items...)
   */
  public static boolean acceptDynamicRegionSelection(IRegion region)
  {
    boolean bResult = false;
    if (region == null)
      return bResult;

    if (region.getId().contains("/sector") || region.getId().contains("/scatter") || region.getId().contains("/bar")
            || region.getId().contains("/line") || region.getId().contains("/highBox") || region.getId().contains("/zone")
            || region.getId().contains("/radar") || region.getId().contains("/surface") || region.getId().contains("legendItem"))
      bResult = true;

    return bResult;
  }

  /**
   * Indicates if a color assignment on a given Chart can be set
   * @param context The context
   * @param visu The IRSVisualization parent
   * @param region The chart region The target object
   * @return true or false
   */
  public static boolean canSetColorAssignment(IContext context, IRSVisualization visu, IRegion region)
  {

    boolean bResult = false;
    if (acceptDynamicRegionSelection(region))
    {
      bResult = !hasMBCProcessing(context, visu);
    }

    return bResult;
  }

  /**
   * Indicates if a chart (visualization) support the MBC processing
   * @param context The context
   * @param visu The target Chart
   * @return true if visualization support MBC processing otherwise return false
   */
  public static boolean hasMBCProcessing(IContext context, IRSVisualization visu)
  {
    IVisualizationType type = getVisualizationType(context, visu);
    String category = type.getID();
    if (category != null && category.equals(ChartHelper.VisualizationChartCategory_HeatMap) || category.equals(ChartHelper.VisualizationChartCategory_TreeMap)
        || category.equals(ChartHelper.VisualizationChartCategory_TagCloud) || category.equals(ChartHelper.VisualizationChartCategory_Waterfall) || ChartHelper.isGeoChart(category))
    {
      return true;
    }
    return false;
  }

  /**
   * check if the graph contains color assignment map or not.
   */
  public static boolean hasColorAssignment(IContext context, IRSVisualization irsvisu)
  {
    IVisualizationStyleService visuStyleService = ServicesHelper.getVisualizationStyleService();
    IStyleAssignmentMap<RGBAColor> colorMap = visuStyleService.getColorAssignmentMap(context, irsvisu);
    Iterator<IVisualizationDataContext> iterator = colorMap.getIterator();
    int count = 0;
    while (iterator.hasNext())
    {
      iterator.next();
      count++;
    }
    return count > 0 ? true : false;
  }

  /**
   * Return all sort/grouping fields of the given IRSVisualization object, by axis.
   * @param context The IContext - Not NULL.
   * @param visu The IRSVisualization object - NOT NULL)
   * @return A map where each entry is a list of IFormulaExpression by IRSAxis. Never null.
   */
  public static Map<IRSAxis, List<IFormulaExpression>> getGroupingSorts(IContext context, IRSVisualization visu)
  {
    Map<IRSAxis, List<IFormulaExpression>> groupingSorts = new HashMap<IRSAxis, List<IFormulaExpression>>();

    List<IFeed> feeds = getFeeds(context, visu);
    for (IFeed feed : feeds)
    {
      IRSAxis axis = feed.getAxis();
      if (axis == null)
        continue;

      List<IFormulaExpression> expressions = groupingSorts.get(axis);
      if (expressions == null)
      {
        expressions = new ArrayList<IFormulaExpression>();
        groupingSorts.put(axis, expressions);
      }

      expressions.addAll(feed.getExpressions());
    }

    return groupingSorts;
  }

  /**
   * Check if a chart is feeding partial
   * @param context
   * @param xelement - XElement to check - (The worse case is allowed - No feeding)
   * @return true or false
   */
  public static boolean isFeedingPartial(IContext context, IRSXElement xelement)
  {
    boolean bResult = false;
    try
    {
      IVisualizationStatus status = ServicesHelper.getVisualizationService().getVisualizationStatus(context, xelement);
      if (!IVisualizationStatus.Status.FULLY_SPECIFIED.equals(status.getVisualizationStatus()))
        bResult = true;
    }
    catch (Exception e)
    {
      WILogger.error(e);
    }
    return bResult;
  }

  public static boolean isFeedingError(IContext context, IRSXElement xelement)
  {
    boolean bResult = false;
    try
    {
      IVisualizationStatus status = ServicesHelper.getVisualizationService().getVisualizationStatus(context, xelement);
      if (IVisualizationStatus.Status.ERROR.equals(status.getVisualizationStatus()))
        bResult = true;
    }
    catch (Exception e)
    {
      WILogger.error(e);
    }
    return bResult;
  }

  /**
   * Utility function. Return true if the IVisualizationType id is a Chart Otherwise false
   * @param type
   * @return whenever type is a business or geographic chart type
   */
  public static boolean isChart(String type)
  {
    return (type.startsWith("businessgraphics") || type.startsWith("geographic"));
  }

  /**
   * Utility function. Return true if the IVisualizationType id is a Geographic Chart Otherwise false
   * @param type
   * @return whenever type is one of geographic chart types
   */
  public static boolean isGeoChart(String type)
  {
    return VisualizationChartCategory_GeoBubble.equals(type) || VisualizationChartCategory_GeoChoropleth.equals(type) || VisualizationChartCategory_GeoPie.equals(type);
  }

  /**
   * Utility function. Return true if the IVisualizationType id is a Tile Chart Otherwise false
   * @param type
   * @return whenever type is one of tile chart types
   */
  public static boolean isTilesChart(String type)
  {
    return VisualizationChartCategory_Tile.equals(type) || VisualizationChartCategory_Deviation_Tile.equals(type);
  }

  public static boolean hasPlotareaTitle(String category)
  {
    return VisualizationChartFamilly_Pie.equals(category) || VisualizationChartFamily_Gauge.equals(category) || VisualizationChartFamily_Multi.equals(category);
  }

  public static IProperty getShowWarningProperty(List<IRSReportElement> elements, IContext context)
  {
    IProperty prop = null;
    if (elements.size() > 0)
    {
      for (IRSReportElement element : elements)
      {
        if (element instanceof IRSXElement)
        {
          IArea area = ServicesHelper.getVisualizationService().getRootArea(context, (IRSXElement) element);
          prop = ServicesHelper.getPropertyService().getPropertyByDef(context, area, ChartHelper.PROPERTY_SHOW_WARNING);
          if (prop == null)
          {
            return null;
          }
        }
        else
        {
          return null;
        }
      }
    }
    else
    {
      return null;
    }
    return prop;
  }

  public static String getCategoryNameOfProperty(IRSReportElement element, IContext context, String filter, PropertyDef property)
  {
    if (element != null && element instanceof IRSXElement)
    {
      IArea area = ServicesHelper.getVisualizationService().getRootArea(context, (IRSXElement) element);
      for (IVisualizationPropertiesHelper.ICategory category : ServicesHelper.getVisualizationPropertiesHelperService().getCategories(context, area, filter))
      {
        for (IProperty prop : category.getProperties())
        {
          if (prop.getID().equals(property.getID()))
            return category.getName();
        }
      }
    }
    return null;
  }

  public static boolean arePropertyValuesEqual(List<IRSReportElement> elements, IContext context, PropertyDef property)
  {
    IArea area = ServicesHelper.getVisualizationService().getRootArea(context, (IRSXElement) elements.get(0));
    IProperty prop = ServicesHelper.getPropertyService().getPropertyByDef(context, area, property);
    Object value = prop.getValue();
    Object subvalue = null;
    if (ChartHelper.PROPERTY_COLORPALETTE.getID().equals(property.getID()))
    {
      IPropertyBag bag = ServicesHelper.getPropertyService().getPropertyBag(context, prop);
      if (bag.getPropertyDefs().size() == 1)
      {
        IProperty subp = bag.getPropertyByDef(bag.getPropertyDefs().get(0));
        subvalue = subp.getValue();
      }
    }
    for (int i = 1; i < elements.size(); i++)
    {
      area = ServicesHelper.getVisualizationService().getRootArea(context, (IRSXElement) elements.get(i));
      prop = ServicesHelper.getPropertyService().getPropertyByDef(context, area, property);
      Object v = prop.getValue();
      if ((!(value instanceof IGradient)) && (!(v instanceof IGradient)))
      {
        if (PROPERTY_COLORPALETTE.getID().equals(property.getID()))
        {
          if (!((IColorPalette) value).getID().equals(((IColorPalette) v).getID()))
            return false;
          IPropertyBag bag = ServicesHelper.getPropertyService().getPropertyBag(context, prop);
          if (bag.getPropertyDefs().size() == 1)
          {
            IProperty subp = bag.getPropertyByDef(bag.getPropertyDefs().get(0));
            if (!subp.getValue().equals(subvalue))
              return false;
          }
        }
        else
        {
          if (!prop.getValue().equals(value))
          {
            return false;
          }
        }
      }
      else
      {
        if (!value.getClass().getName().equals(v.getClass().getName()))
          return false;
        IGradient g1 = (IGradient) value;
        IGradient g2 = (IGradient) v;
        if (!g1.getOrientation().equals(g2.getOrientation()))
          return false;
        if (!g1.getStartingColor().equals(g2.getStartingColor()))
          return false;
        if (!g1.getEndingColor().equals(g2.getEndingColor()))
          return false;
      }
    }
    return true;
  }

  public static boolean isPercentageProperty(IProperty property)
  {
    return ((property.getID().equals("bargap")) || (property.getID().equals("barsubgap"))
        || (property.getID().equals("layoutInfo/height/mode/propValue")) || (property.getID().equals("layoutInfo/width/mode/propValue")) || (property.getID().equals("itemsgap"))
        || (property.getID().equals("General/funnel_layout/neckHeight")) || (property.getID().equals("General/funnel_layout/neckWidth"))
        || (property.getID().equals("General/funnel_layout/funnelTopWidth")) || (property.getID().equals("General/funnel_layout/baseWidth"))
        || (property.getID().equals("General/funnel_layout/topWidth")) || (property.getID().equals("General/funnel_layout/pyramidBaseWidth")));

  }

}
