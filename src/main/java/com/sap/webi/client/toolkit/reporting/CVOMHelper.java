/*
 * Caches one helper per key. Each helper owns a visualization client, that client's graphic
 * instance factory and a template manager, all built eagerly in the constructor and reached
 * through getInstance and the getters. The client is given an i18n format factory, the shared font
 * factor and a drill-up icon registered as a graphic resource. The template manager is filled from
 * a template XML on the classpath. Static methods classify charts by their public graphic ID, save
 * a visualization through the advanced visualization service, and test whether the geo classes can
 * be loaded.
 */
package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.wi.model.reportspec.visualization.IRSVisualization;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.visualization.GraphicInstance;
import com.businessobjects.visualization.GraphicInstanceFactory;
import com.businessobjects.visualization.VisualizationClient;
import com.businessobjects.visualization.VisualizationEngine;
import com.businessobjects.visualization.fmtlibbridge.BoI18nFormatFactory;
import com.businessobjects.visualization.formatting.IFormatFactory;
import com.businessobjects.visualization.graphic.ImageReader;
import com.businessobjects.visualization.graphic.VisuTemplateManager;
import com.businessobjects.visualization.graphic.resource.URLGraphicResource;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class CVOMHelper
{
    private final static String DRILL_UP_RESOURCE_ID = "DRILL_UP";
    private final static String DRILL_UP_RESOURCE_NAME = "Drill Up Icon";
    private final static String DRILL_UP_ICON_PATH = "/com/sap/webi/client/toolkit/resource/images/drillUp.png";

    /**
     * The same factor is passed to the client's default font resolution and to the template
     * manager, so both scale fonts by one value.
     */
    private static double FONT_FACTOR = 0.75;

    /**
     * Keyed by key.toString(), so distinct keys with equal strings share one helper. Access goes
     * through the synchronized getInstance, and no code here ever removes an entry.
     */
    private static HashMap<String, CVOMHelper> _instances = new HashMap<String, CVOMHelper>();
    protected VisualizationClient _client;
    protected GraphicInstanceFactory _graphicInstanceFactory;
    protected VisuTemplateManager _templateMgr;

    /**
     * Returns the shared instance for the given key, creating it if needed.
     */
    public static synchronized CVOMHelper getInstance(Object key)
    {
    	// key must be non-null because toString is called on it. The first call for a given key
    	// pays for the whole client and template setup.
    	CVOMHelper helper = _instances.get(key.toString());
    	if (helper == null)
    	{
    		helper = new CVOMHelper();
    		_instances.put(key.toString(), helper);
    	}
    	return helper;
    }

    protected CVOMHelper()
    {
       int ciDefaultOutputMask = 1;

       String[]             castrDefaultProviders = null;

       IFormatFactory               cobjBoI18nFormatFactory         = new BoI18nFormatFactory();
       _client = new VisualizationClient(VisualizationEngine.getInstance(), ciDefaultOutputMask, castrDefaultProviders, cobjBoI18nFormatFactory);        
       _client.setDefaultFontResolutionFactor(FONT_FACTOR);

       _graphicInstanceFactory = _client.getGraphicInstanceFactory();

       // create a URL which points to the icon 
       URL url = getClass().getResource(DRILL_UP_ICON_PATH);
       // Class.getResource reads a leading slash as a path from the classpath root. The URL it
       // finds is handed to the resource as is.
       URLGraphicResource drillUpGR = new URLGraphicResource(DRILL_UP_RESOURCE_ID, DRILL_UP_RESOURCE_NAME, url, ImageReader.get());
       _client.addResource(drillUpGR);

       _templateMgr = new VisuTemplateManager(FONT_FACTOR);
       String myTemplates = "com/businessobjects/visualization/resources/tpl.xml";
       // ClassLoader.getResourceAsStream takes its path without a leading slash, unlike the
       // Class.getResource call above.
       InputStream is = getClass().getClassLoader().getResourceAsStream(myTemplates);
       _templateMgr.read(is);

       // initialise geometries, try load if available
       initialiseGeometries();
         
     }

    /**
     * Only checks for the geo classes and logs when they are absent, so construction carries on
     * without geo support.
     */
    public void initialiseGeometries()
    {
        // initialize geometries
        if ( !CVOMHelper.isGeoAvailable() )
        {
            // DON'T crash if geo jar files are not loaded
            WILogger.info(CVOMHelper.class, "Geo jar files are not loaded");
        }     	
    }
    
    public VisualizationClient getVisualizationClient()
    {
    	return _client;
    }

    public GraphicInstanceFactory getGraphicInstanceFactory()
    {
        return _graphicInstanceFactory;
    }

    public VisuTemplateManager getTemplateManager()
    {
    	return _templateMgr;
    }
    
    public static void updateVisualization(IContext context, IRSVisualization visualization, GraphicInstance gi)
    {
        ServicesHelper.getAdvancedVisualizationService().save(context, visualization, gi);
    }

    /**
     * The 3D bar, donut and multi-pie IDs must match exactly, while pie and polar match by prefix,
     * so any ID that begins with "businessgraphics/pie" counts. gi and its ID must be non-null.
     */
    public static boolean canRotateChart(GraphicInstance gi)
    {
        boolean canRotate = false;
        String pgid = gi.getPublicGraphicId();

        if (pgid.equals("businessgraphics/3dbar") || pgid.startsWith("businessgraphics/pie") || pgid.equals("businessgraphics/donut") || 
            pgid.equals("businessgraphics/multipie") || pgid.startsWith("businessgraphics/polar"))
        {
            canRotate = true;
        }

        return canRotate;
    }

    /**
     * Tells if the chart being edited is a 3D bar chart.
     * @param gi GraphicInstance of the chart being edited.
     * @return true if chart is a 3D bar chart, false otherwise.
     */
    public static boolean is3DChart(GraphicInstance gi)
    {
        boolean is3d = false;
        String pgid = gi.getPublicGraphicId();

        if (pgid.equals("businessgraphics/3dbar"))
        {
            is3d = true;
        }

        return is3d;
    }

    public static boolean isGeoAvailable()
    {
        // geo support is available when the Navteq repository factory class can be loaded
        
        boolean isNavtekAvailable = false;
        
        try
        {
            // Class.forName also initialises the class. Catching Throwable turns a missing class,
            // a linkage error or an initialiser error into false.
            Class<?> clazz = Class.forName("com.sap.geo.repository.navteq.levels012c.NavteqLevels012cRepositoryFactory");
            if (clazz != null)
            {
                isNavtekAvailable = true;
            }
        }
        catch (Throwable e)
        {
            isNavtekAvailable = false;
        }
        
        return isNavtekAvailable;
        
    }

}
