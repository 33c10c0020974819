/*
 * Hands out report engine services from two sources: static getters on ServiceProvider, and
 * Core.getService keyed by a class with no context. No fields are held and nothing is cached here,
 * so each call goes back to its source and returns whatever instance that source gives. Other
 * helpers in this package route through it: DSLServicesHelper gets the document instance service
 * here to find workspaces, and CDPServicesHelper forwards its configuration and number formatting
 * getters. Some getter names differ from the ServiceProvider methods they call, so check the
 * called method rather than the name.
 */
package com.sap.webi.client.toolkit.services;

import com.businessobjects.rebean.wi.impl.reportspec.reportelements.visualization.AdvancedVisualizationServiceImpl;
import com.businessobjects.rebean.wi.services.IColorPaletteService;
import com.businessobjects.rebean.wi.services.IConfigurationService;
import com.businessobjects.rebean.wi.services.ICssService;
import com.businessobjects.rebean.wi.services.IDocumentCommentaryService;
import com.businessobjects.rebean.wi.services.IDocumentInstanceManagementService;
import com.businessobjects.rebean.wi.services.IDocumentInstanceService;
import com.businessobjects.rebean.wi.services.IExportContainerService;
import com.businessobjects.rebean.wi.services.IFeedDistributionService;
import com.businessobjects.rebean.wi.services.IFilterService;
import com.businessobjects.rebean.wi.services.IFormatNumberService;
import com.businessobjects.rebean.wi.services.IFormulaService;
import com.businessobjects.rebean.wi.services.IHtmlGenerationService;
import com.businessobjects.rebean.wi.services.IInputFormService;
import com.businessobjects.rebean.wi.services.IMarkerPaletteService;
import com.businessobjects.rebean.wi.services.IPropertyService;
import com.businessobjects.rebean.wi.services.IReportEngineDrillService;
import com.businessobjects.rebean.wi.services.IReportEngineOutputService;
import com.businessobjects.rebean.wi.services.IReportMapService;
import com.businessobjects.rebean.wi.services.IReportSpecService;
import com.businessobjects.rebean.wi.services.IRepositoryService;
import com.businessobjects.rebean.wi.services.IResourceManagerService;
import com.businessobjects.rebean.wi.services.ITrackDataService;
import com.businessobjects.rebean.wi.services.IUIrefService;
import com.businessobjects.rebean.wi.services.IVisualizationService;
import com.businessobjects.rebean.wi.services.IVisualizationStyleService;
import com.businessobjects.rebean.wi.services.IVisualizationToolService;
import com.businessobjects.rebean.wi.toolbox.services.IBreakHelper;
import com.businessobjects.rebean.wi.toolbox.services.IClassicalTableService;
import com.businessobjects.rebean.wi.toolbox.services.ICompatibleObjectsHelper;
import com.businessobjects.rebean.wi.toolbox.services.ICreateDefaultReportService;
import com.businessobjects.rebean.wi.toolbox.services.IRSElementNamingService;
import com.businessobjects.rebean.wi.toolbox.services.IRankingHelper;
import com.businessobjects.rebean.wi.toolbox.services.IReportBlockHelper;
import com.businessobjects.rebean.wi.toolbox.services.IReportElementHelper;
import com.businessobjects.rebean.wi.toolbox.services.ISectionHelper;
import com.businessobjects.rebean.wi.toolbox.services.ISliceNDiceService;
import com.businessobjects.rebean.wi.toolbox.services.IUIBreakHelper;
import com.businessobjects.rebean.wi.toolbox.services.IVisualizationConfigurationService;
import com.businessobjects.rebean.wi.toolbox.services.IVisualizationPropertiesHelper;
import com.businessobjects.rebean.wi.toolbox.services.ServiceProvider;
import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.service.ILocalizationService;
import com.sap.sharedobjects.webi.IWebISharedObjectDocumentService;
import com.sap.sharedobjects.webi.IWebISharedObjectManagementService;

/**
 * Helper class for the SDK services retrieval
 */
public class ServicesHelper
{
	
	public static ILocalizationService getLocalizationService()
	{
		// Core.getService with a class argument returns that type directly, so no cast is needed,
		// unlike the contextual lookups in DSLServicesHelper.
		return Core.getService( ILocalizationService.class );
	}

	public static IRepositoryService getRepositoryService()
	{
		return Core.getService(IRepositoryService.class);
	}
	
	public static IReportEngineOutputService getReportEngineOutputService()
	{
		// From here on, getters that call ServiceProvider go to its static accessor for the same
		// service, while those that call Core go to the Core registry.
		return ServiceProvider.getReportEngineOutputService();
	}

	public static IReportSpecService getReportSpecService()
    {
        return ServiceProvider.getReportSpecService();
    }

	public static IDocumentInstanceService getDocumentInstanceService()
	{
		// DSLServicesHelper.getWorkspace obtains workspaces through the service returned here.
		return ServiceProvider.getDocumentInstanceService();
	}

	public static IReportMapService getReportMapService()
	{
		return ServiceProvider.getReportMapService();
	}

	public static IDocumentInstanceManagementService getDocumentInstanceManagementService()
    {
		return ServiceProvider.getDocumentInstanceManagementService();
    }

	public static IVisualizationService getVisualizationService()
	{
		return ServiceProvider.getVisualizationService();
	}

	public static IFeedDistributionService getFeedDistributionService()
	{
		return ServiceProvider.getFeedDistributionService();
	}

	public static IPropertyService getPropertyService()
	{
		return ServiceProvider.getPropertyService();
	}

	public static IFormulaService getFormulaService()
	{
		return ServiceProvider.getFormulaService();
	}

	public static IVisualizationToolService getVisualizationToolService()
	{
		return ServiceProvider.getVisualizationToolService();
	}
	
	public static IConfigurationService getConfigurationService()
	{
		// CDPServicesHelper.getConfigurationService forwards to this method.
		return ServiceProvider.getConfigurationService();
	}
	
	public static ISliceNDiceService getSliceNDiceService()
	{
		// The public name says service, but the value comes from
		// ServiceProvider.getSliceNDiceHelper.
		return ServiceProvider.getSliceNDiceHelper();
	}

	public static IFilterService getFilterService()
	{
		return ServiceProvider.getFilterService();
	}
	
	/**
	 * Returns the ranking helper from ServiceProvider, although the name ends in Service.
	 */
	public static IRankingHelper getRankingService() {
		return ServiceProvider.getRankingHelper();
	}
	

	public static IFormatNumberService getFormatNumberService()
	{
		// CDPServicesHelper.getFormatNumberService forwards here.
		return ServiceProvider.getFormatNumberService();
	}
	
	public static IHtmlGenerationService getHtmlGenerationService()
	{
	    return ServiceProvider.getHtmlGenerationService();
	}
	
	public static ITrackDataService getTrackDataService()
	{
		return ServiceProvider.getTrackDataService();
	}

	public static IResourceManagerService getResourceManagerService()
	{
		return ServiceProvider.getResourceManagerService();
	}

	public static IReportEngineDrillService getReportEngineDrillService()
	{
		// Drill, classical table, default report creation, element naming and compatible objects
		// come from Core, not ServiceProvider.
		return Core.getService(IReportEngineDrillService.class);
	}

	public static IClassicalTableService getClassicalTableService()
	{
		return Core.getService(IClassicalTableService.class);		
	}

	public static IReportElementHelper getReportElementHelperService()
	{
		// The element, block, section, break and visualization properties getters add Service to
		// the name of a helper taken from ServiceProvider.
		return ServiceProvider.getReportElementHelper();
	}

	public static IReportBlockHelper getReportBlockHelperService()
	{
		return ServiceProvider.getReportBlockHelper();
	}

	public static ICreateDefaultReportService getCreateDefaultReportService()
	{
	    return Core.getService(ICreateDefaultReportService.class );
	}

	public static IRSElementNamingService getRSElementNamingService()
	{
        return Core.getService(IRSElementNamingService.class);
  }

	public static ICompatibleObjectsHelper getCompatibleObjectsHelper()
	{
		return Core.getService(ICompatibleObjectsHelper.class);
	}

	public static AdvancedVisualizationServiceImpl getAdvancedVisualizationService()
	{
		// Keyed and typed by the implementation class AdvancedVisualizationServiceImpl rather than
		// an interface, so callers get that concrete type.
		return Core.getService(AdvancedVisualizationServiceImpl.class);
	}

	public static ISectionHelper getSectionHelperService()
	{
		return ServiceProvider.getSectionHelper();
	}

	public static IBreakHelper getBreakHelperService()
	{
		return ServiceProvider.getBreakHelper();
	}

	public static IVisualizationPropertiesHelper getVisualizationPropertiesHelperService()
	{
		return ServiceProvider.getVisualizationPropertiesHelper();
	}

	public static IVisualizationStyleService getVisualizationStyleService()
	{
		// Style lookup goes to Core, while the marker palette, color palette and CSS getters below
		// use ServiceProvider.
		return Core.getService(IVisualizationStyleService.class);
	}

	public static IMarkerPaletteService getMarkerPaletteService()
	{
		return ServiceProvider.getMarkerPaletteService();
	}

	public static IColorPaletteService getColorPaletteService() {
		return ServiceProvider.getColorPaletteService();
	}
	
	public static ICssService getCssService(){
		  return ServiceProvider.getCssService();
	}
	
	public static IUIBreakHelper getManageBreakHelper() {
		// Returns the UI break helper from ServiceProvider.getUIBreakHelper, a different object
		// from the one getBreakHelperService returns.
		return ServiceProvider.getUIBreakHelper();
	}

	public static IExportContainerService getExportContainerService() {
		// Export containers and visualization configuration are looked up in Core by interface
		// class.
		return Core.getService(IExportContainerService.class);
	}
	
	public static IVisualizationConfigurationService getVisualizationConfigurationService()
	{
		return Core.getService(IVisualizationConfigurationService.class);
	}

	public static IInputFormService getInputFormService()
	{
	// Input forms come from ServiceProvider, unlike the Core lookups around it.
	return ServiceProvider.getInputFormService();
	}
	
	public static IWebISharedObjectManagementService getWebISharedObjectManagementService()
	{
		// The two shared object services are separate Core lookups: one for management, one for
		// documents.
		return Core.getService(IWebISharedObjectManagementService.class);
	}

	public static IWebISharedObjectDocumentService getWebISharedObjectDocumentService()
	{
		return Core.getService(IWebISharedObjectDocumentService.class);
	}

	public static IDocumentCommentaryService getDocumentCommentaryService()
	{
		// Commentary and the UI reference service at the end of the class also come from Core by
		// interface class.
		return Core.getService(IDocumentCommentaryService.class);
	}

	public static IUIrefService getUIrefService(){
		return Core.getService(IUIrefService.class);
	}
}
