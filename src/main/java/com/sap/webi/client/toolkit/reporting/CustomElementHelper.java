/*
 * Finds custom element servers through the visualization service and turns a category string into
 * a server, that server's visualization types, a new custom element or a sample image. A category
 * is a server's name, or its ID when the name is null. getCustomServerInfo resolves a category by
 * a linear scan that returns the first match, and most methods build on it. Every call fetches the
 * services from Core and the server list afresh, so nothing is cached between calls. The category
 * lookup ignores its document argument.
 */
package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.common.model.props.PropertyDef;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.customelement.ICustomElementServer;
import com.businessobjects.rebean.wi.model.reportspec.customelement.IRSCustomElement;
import com.businessobjects.rebean.wi.model.reportspec.visualization.IVisualizationType;
import com.businessobjects.rebean.wi.services.IReportSpecService;
import com.businessobjects.rebean.wi.services.IVisualizationService;
import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.context.IContext;

import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class CustomElementHelper
{
	public static final PropertyDef PROPERTY_COLORPALETTE = new PropertyDef("palette");
    /**
     * Takes servers in the order the service lists them and builds an element from the first type
     * of the first server that supports any type for this document. Returns null when there are no
     * servers or when none of them supports a type.
     */
    public static IRSReportElement createDefaultCustomElement(IContext context,
            IDocumentInstance doc)
    {
        IVisualizationService visualizationService = Core.getService(IVisualizationService.class);
        IReportSpecService reportSpecService = Core.getService(IReportSpecService.class);
        // The report structure is fetched up front, even when no element ends up being created.
        IRSReportStructure structure = reportSpecService.getReportStructure(context, doc);
        List<ICustomElementServer> customElementServers = visualizationService.getCustomElementServers(context);
        if(customElementServers != null && customElementServers.size() > 0)
        {
            for(ICustomElementServer server : customElementServers)
            {
                // Unlike getSupportedVisualizations below, this call uses the overload that also
                // takes the document.
                List<? extends IVisualizationType> types = visualizationService.getSupportedVisualizations(context, doc, server);
                if(types.size() > 0)
                {
                    return visualizationService.createCustomElement(context, structure, server, types.get(0));
                }
            }
        }
        return null;
    }
    
    public static boolean hasCusomElementServers(IContext context) {
    	// True only for a server list that is non-null and non-empty.
    	boolean hasCEs = false;
    	
    	List<ICustomElementServer> customElementServers = getCustomElementServer(context);
        if (customElementServers != null && customElementServers.size() > 0) {
        	hasCEs = true;
        }
        
        return hasCEs;
        
    }
    
    private static List<ICustomElementServer> getCustomElementServer(IContext context) {
        IVisualizationService visualizationService = Core.getService(IVisualizationService.class);
        return visualizationService.getCustomElementServers(context);
    }
    
    public static Set<String> getCustomElementCategories(IContext context) {
        
        List<ICustomElementServer> customElementServers = getCustomElementServer(context);
        // The TreeSet sorts the categories and drops duplicates: servers named "B", "A", "B" yield
        // {"A", "B"}.
        SortedSet<String> sortedCategories = new TreeSet<String>();
        
        for (ICustomElementServer server : customElementServers) {
            // When the name is null, the cast needs getID to return a String at runtime. This
            // naming rule must match the one in getCustomServerInfo, or the categories listed here
            // would not resolve.
            String category = server.getName() != null ? server.getName() : (String) server.getID();
            sortedCategories.add(category);
        }
        
        return sortedCategories;
    }
    
    /**
     * Returns null, not an empty list, when no server has this category. The type list comes from
     * the server-only overload, so the document plays no part.
     */
    public static List<? extends IVisualizationType> getSupportedVisualizations(IContext context, IDocumentInstance document, String category) {
        
        List<? extends IVisualizationType> visualizationTypes = null;
        
        ICustomElementServer server = getCustomServerInfo(context, document,  category);
        
        if (server != null){
        IVisualizationService visualizationService = Core.getService(IVisualizationService.class);
        visualizationTypes = visualizationService.getSupportedVisualizations(context, server); 
        }
        
        return visualizationTypes;
    }
    
    public static IVisualizationType  getVisualizationType(IContext context, IDocumentInstance document, String category, String vizTypeId)
    {
    	IVisualizationType visualizationType = null;
    	
    	List<? extends IVisualizationType> vizTypes = getSupportedVisualizations(context, document, category);
    	// A null list is read as empty, so an unknown category yields null instead of failing.
    	for (IVisualizationType type : vizTypes == null ? List.<IVisualizationType>of() : vizTypes)
    	{
    		// The first type whose ID equals vizTypeId wins, and a null vizTypeId matches none.
    		if (type.getID().equals(vizTypeId))
    		{
    			visualizationType = type;
    			break;
    		}
    	}
    	
    	return visualizationType;
    }
    
    public static IRSCustomElement createCustomElement(IContext context,
        IDocumentInstance document, String category, String vizTypeId)
    {
        IRSCustomElement customElement = null;
        
        IVisualizationService visualizationService = Core.getService(IVisualizationService.class);
        
        IReportSpecService reportSpecService = Core.getService(IReportSpecService.class);
        IRSReportStructure structure = reportSpecService.getReportStructure(context, document);
        
        // The server and the type are passed on even when they are null for an unknown category or
        // type ID. The server list is fetched twice here, once for each lookup.
        ICustomElementServer serverInfo = getCustomServerInfo(context, document, category);
        IVisualizationType visualizationType = getVisualizationType(context, document, category, vizTypeId); 
        customElement = visualizationService.createCustomElement(context, structure, serverInfo, visualizationType);     
        return customElement;
    }
    
    public static ICustomElementServer getCustomServerInfo(
        IContext context, IDocumentInstance document, String category) {
        
        List<ICustomElementServer> customElementServers = getCustomElementServer(context);
        for (ICustomElementServer server : customElementServers) {
            String serverName = (server.getName() != null ? server.getName() : (String) server.getID());
            // A null category never matches, so the method returns null for it.
            if (serverName.equals(category) )
            {
                return server ; 
            }
        }
        return null;
        
    }
    
    public static boolean isCategorySuppported(
            IContext context, IDocumentInstance document, String category) {
                
        ICustomElementServer server = getCustomServerInfo(context, document, category);
        return server != null;
    }
    
    /**
     * This overload resolves the type of an existing element instead of looking it up by category
     * and ID.
     */
    public static IVisualizationType getVisualizationType(
        IContext context, IRSCustomElement rsCustomElement) {
        IVisualizationService visualizationService = Core.getService(IVisualizationService.class);
        return visualizationService.getVisualizationType(context, rsCustomElement);
    }
    
    
    public static boolean isCustomElementUsable(IContext context, IRSCustomElement customElement) {
        
        IVisualizationService visualizationService = Core.getService(IVisualizationService.class);
        return visualizationService.isCustomElementUsable(context, customElement); 
    }
    
    public static InputStream getSampleVisualization(IContext context, IDocumentInstance document, String category, String vizTypeId, int width, int height, String mimeType ) {
        
        IVisualizationService visualizationService = Core.getService(IVisualizationService.class);
        
        ICustomElementServer customElementServer = getCustomServerInfo(context, document, category);
        IVisualizationType visualizationType = getVisualizationType(context, document, category, vizTypeId);
		// Also covers an unknown category: a null server gives a null type list and so a null
		// type, which means the service is never called with a null server.
		if (null == visualizationType)
		{
			return null;
		}
		return visualizationService.getSampleVisualization(context, 
				customElementServer, 
				visualizationType, 
				width, 
				height, 
				mimeType);
    }
}
