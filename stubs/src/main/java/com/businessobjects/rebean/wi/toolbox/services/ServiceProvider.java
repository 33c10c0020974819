// Stand-in for the SAP BusinessObjects SDK: the report engine services, handed out by Core.
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.sdk.core.Core;
import com.businessobjects.rebean.wi.services.IAvailableFunctionsService;
import com.businessobjects.rebean.wi.services.IColorPaletteService;
import com.businessobjects.rebean.wi.services.IConfigurationService;
import com.businessobjects.rebean.wi.services.ICssService;
import com.businessobjects.rebean.wi.services.IDocumentInstanceManagementService;
import com.businessobjects.rebean.wi.services.IDocumentInstanceService;
import com.businessobjects.rebean.wi.services.IFeedDistributionService;
import com.businessobjects.rebean.wi.services.IFilterService;
import com.businessobjects.rebean.wi.services.IFormatNumberService;
import com.businessobjects.rebean.wi.services.IFormulaService;
import com.businessobjects.rebean.wi.services.IInputFormService;
import com.businessobjects.rebean.wi.services.IHtmlGenerationService;
import com.businessobjects.rebean.wi.services.IMarkerPaletteService;
import com.businessobjects.rebean.wi.services.IPropertyService;
import com.businessobjects.rebean.wi.services.IReportEngineOutputService;
import com.businessobjects.rebean.wi.services.IReportMapService;
import com.businessobjects.rebean.wi.services.IReportSpecService;
import com.businessobjects.rebean.wi.services.IResourceManagerService;
import com.businessobjects.rebean.wi.services.ITrackDataService;
import com.businessobjects.rebean.wi.services.IVisualizationToolService;
import com.businessobjects.rebean.wi.services.IVisualizationService;

public class ServiceProvider {
    public static IVisualizationService getVisualizationService() { return Core.getService(IVisualizationService.class); }
    public static IReportElementHelper getReportElementHelper() { return Core.getService(IReportElementHelper.class); }
    public static IDropHelper getDropHelper() { return Core.getService(IDropHelper.class); }
    public static ICompatibleObjectsHelper getCompatibleObjectsHelper() { return Core.getService(ICompatibleObjectsHelper.class); }
    public static IInputFormService getInputFormService() { return Core.getService(IInputFormService.class); }
    public static IAvailableFunctionsService getAvailableFunctionsService() { return Core.getService(IAvailableFunctionsService.class); }
    public static IBreakHelper getBreakHelper() { return Core.getService(IBreakHelper.class); }
    public static IColorPaletteService getColorPaletteService() { return Core.getService(IColorPaletteService.class); }
    public static IConfigurationService getConfigurationService() { return Core.getService(IConfigurationService.class); }
    public static ICssService getCssService() { return Core.getService(ICssService.class); }
    public static IDocumentInstanceManagementService getDocumentInstanceManagementService() { return Core.getService(IDocumentInstanceManagementService.class); }
    public static IDocumentInstanceService getDocumentInstanceService() { return Core.getService(IDocumentInstanceService.class); }
    public static IFeedDistributionService getFeedDistributionService() { return Core.getService(IFeedDistributionService.class); }
    public static IFilterService getFilterService() { return Core.getService(IFilterService.class); }
    public static IFormatNumberService getFormatNumberService() { return Core.getService(IFormatNumberService.class); }
    public static IFormulaService getFormulaService() { return Core.getService(IFormulaService.class); }
    public static IHtmlGenerationService getHtmlGenerationService() { return Core.getService(IHtmlGenerationService.class); }
    public static IMarkerPaletteService getMarkerPaletteService() { return Core.getService(IMarkerPaletteService.class); }
    public static IPropertyService getPropertyService() { return Core.getService(IPropertyService.class); }
    public static IRankingHelper getRankingHelper() { return Core.getService(IRankingHelper.class); }
    public static IReportBlockHelper getReportBlockHelper() { return Core.getService(IReportBlockHelper.class); }
    public static IReportEngineOutputService getReportEngineOutputService() { return Core.getService(IReportEngineOutputService.class); }
    public static IReportMapService getReportMapService() { return Core.getService(IReportMapService.class); }
    public static IReportSpecService getReportSpecService() { return Core.getService(IReportSpecService.class); }
    public static IResourceManagerService getResourceManagerService() { return Core.getService(IResourceManagerService.class); }
    public static ISectionHelper getSectionHelper() { return Core.getService(ISectionHelper.class); }
    public static ISliceNDiceService getSliceNDiceHelper() { return Core.getService(ISliceNDiceService.class); }
    public static ITrackDataService getTrackDataService() { return Core.getService(ITrackDataService.class); }
    public static IUIBreakHelper getUIBreakHelper() { return Core.getService(IUIBreakHelper.class); }
    public static IVisualizationPropertiesHelper getVisualizationPropertiesHelper() { return Core.getService(IVisualizationPropertiesHelper.class); }
    public static IVisualizationToolService getVisualizationToolService() { return Core.getService(IVisualizationToolService.class); }
}
