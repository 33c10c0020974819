// Stand-in for the SAP BusinessObjects SDK: registry from SDK type to stand-in implementation (create: a new object, getService: one shared object).
package com.businessobjects.sdk.core;

import com.businessobjects.rebean.wi.services.AvailableFunctionsServiceImpl;
import com.businessobjects.rebean.wi.services.ConfigurationServiceImpl;
import com.businessobjects.rebean.wi.services.DocumentInstanceManagementServiceImpl;
import com.businessobjects.rebean.wi.services.DocumentInstanceServiceImpl;
import com.businessobjects.rebean.wi.services.FormulaServiceImpl;
import com.businessobjects.rebean.wi.services.IAvailableFunctionsService;
import com.businessobjects.rebean.wi.services.IConfigurationService;
import com.businessobjects.rebean.wi.services.IDocumentInstanceManagementService;
import com.businessobjects.rebean.wi.services.IDocumentInstanceService;
import com.businessobjects.rebean.wi.services.IFormulaService;
import com.businessobjects.rebean.wi.services.IReportMapService;
import com.businessobjects.rebean.wi.services.IReportSpecService;
import com.businessobjects.rebean.wi.services.IRepositoryService;
import com.businessobjects.rebean.wi.services.ReportMapServiceImpl;
import com.businessobjects.rebean.wi.services.ReportSpecServiceImpl;
import com.businessobjects.rebean.wi.services.RepositoryServiceImpl;
import com.businessobjects.rebean.wi.model.reportspec.*;
import com.businessobjects.rebean.wi.services.FilterServiceImpl;
import com.businessobjects.rebean.wi.services.IFilterService;
import com.businessobjects.rebean.wi.services.IInputFormService;
import com.businessobjects.rebean.wi.services.IReportEngineDrillService;
import com.businessobjects.rebean.wi.services.InputFormServiceImpl;
import com.businessobjects.rebean.wi.services.ReportEngineDrillServiceImpl;
import com.businessobjects.rebean.wi.toolbox.services.*;
import com.businessobjects.rebean.wi.impl.reportspec.reportelements.visualization.AdvancedVisualizationServiceImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.*;
import com.businessobjects.rebean.wi.services.FeedDistributionServiceImpl;
import com.businessobjects.rebean.wi.services.IFeedDistributionService;
import com.businessobjects.rebean.wi.services.IPropertyService;
import com.businessobjects.rebean.wi.services.IVisualizationService;
import com.businessobjects.rebean.wi.services.IVisualizationStyleService;
import com.businessobjects.rebean.wi.services.IVisualizationToolService;
import com.businessobjects.rebean.wi.services.PropertyServiceImpl;
import com.businessobjects.rebean.wi.services.VisualizationServiceImpl;
import com.businessobjects.rebean.wi.services.VisualizationStyleServiceImpl;
import com.businessobjects.rebean.wi.services.VisualizationToolServiceImpl;
import com.businessobjects.sdk.core.context.ContextParams;
import com.businessobjects.sdk.core.context.ContextParamsImpl;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.model.Initializer;
import com.businessobjects.sdk.core.model.Qualifier;
import com.businessobjects.sdk.core.server.IServer;
import com.businessobjects.sdk.core.server.ServerImpl;
import com.businessobjects.standin.DeclaredServices;
import com.sap.sharedobjects.webi.IWebISharedObjectManagementService;
import com.sap.sharedobjects.webi.WebISharedObjectManagementServiceImpl;
import com.sap.sl.cdp.services.CustomDPContextualService;
import com.sap.sl.cdp.services.CustomDataProviderServiceImpl;
import com.sap.sl.dictionary.service.DictionaryServiceImpl;
import com.sap.sl.parameter.service.ParameterServiceImpl;
import com.sap.sl.sdk.dataprovider.service.DataProviderContextualService;
import com.sap.sl.sdk.dataprovider.service.RemoteDataProviderServiceImpl;
import com.sap.sl.sdk.dictionary.service.DictionaryContextualService;
import com.sap.sl.sdk.lov.service.LovContextualService;
import com.sap.sl.sdk.lov.service.RemoteLovServiceImpl;
import com.sap.sl.sdk.parameter.service.ParameterContextualService;
import com.sap.sl.sdk.repository.service.RepositoryContextualService;
import com.sap.sl.sdk.workspace.service.RemoteWorkspaceServiceImpl;
import com.sap.sl.sdk.workspace.service.WorkspaceContextualService;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Supplier;

public class Core {
    private static final Map<Class<?>, Supplier<?>> MAKERS = new HashMap<>();
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        DeclaredServices.register();
        register(DataProviderContextualService.class, RemoteDataProviderServiceImpl::new);
        register(LovContextualService.class, RemoteLovServiceImpl::new);
        register(RepositoryContextualService.class, com.sap.sl.repository.service.RepositoryServiceImpl::new);
        register(CustomDPContextualService.class, CustomDataProviderServiceImpl::new);
        register(ContextParams.class, ContextParamsImpl::new);
        register(IServer.class, ServerImpl::new);
        register(IConfigurationService.class, ConfigurationServiceImpl::new);
        register(IDocumentInstanceManagementService.class, DocumentInstanceManagementServiceImpl::new);
        register(IDocumentInstanceService.class, DocumentInstanceServiceImpl::new);
        register(IReportMapService.class, ReportMapServiceImpl::new);
        register(IReportSpecService.class, ReportSpecServiceImpl::new);
        register(IRSReport.class, RSReportImpl::new);
        register(IRSPageZone.class, RSPageZoneImpl::new);
        register(IRSCell.class, RSCellImpl::new);
        register(IFilterContainer.class, FilterContainerImpl::new);
        register(IDictionaryExpressionFilter.class, DictionaryExpressionFilterImpl::new);
        register(IFilterService.class, FilterServiceImpl::new);
        register(IInputFormService.class, InputFormServiceImpl::new);
        register(IReportEngineDrillService.class, ReportEngineDrillServiceImpl::new);
        register(IReportHelper.class, ReportHelperImpl::new);
        register(IReportElementHelper.class, ReportElementHelperImpl::new);
        register(IReportBlockHelper.class, ReportBlockHelperImpl::new);
        register(IDropHelper.class, DropHelperImpl::new);
        register(ICompatibleObjectsHelper.class, CompatibleObjectsHelperImpl::new);
        register(ISliceNDiceService.class, SliceNDiceServiceImpl::new);
        register(IRSVisualization.class, RSVisualizationImpl::new);
        register(IMarkerPalette.class, MarkerPaletteImpl::new);
        register(IVisualizationService.class, VisualizationServiceImpl::new);
        register(IVisualizationToolService.class, VisualizationToolServiceImpl::new);
        register(IFeedDistributionService.class, FeedDistributionServiceImpl::new);
        register(IVisualizationStyleService.class, VisualizationStyleServiceImpl::new);
        register(IPropertyService.class, PropertyServiceImpl::new);
        register(IVisualizationPropertiesHelper.class, VisualizationPropertiesHelperImpl::new);
        register(AdvancedVisualizationServiceImpl.class, AdvancedVisualizationServiceImpl::new);
        register(DictionaryContextualService.class, DictionaryServiceImpl::new);
        register(ParameterContextualService.class, ParameterServiceImpl::new);
        register(WorkspaceContextualService.class, RemoteWorkspaceServiceImpl::new);
        register(IFormulaService.class, FormulaServiceImpl::new);
        register(IAvailableFunctionsService.class, AvailableFunctionsServiceImpl::new);
        register(IRepositoryService.class, RepositoryServiceImpl::new);
        register(IWebISharedObjectManagementService.class, WebISharedObjectManagementServiceImpl::new);
    }

    public static synchronized <T> void register(Class<T> type, Supplier<? extends T> maker) { MAKERS.put(type, maker); }

    public static synchronized <T> T create(Class<T> type) {
        Supplier<?> maker = MAKERS.get(type);
        if (maker == null) {
            throw new CoreException("No implementation of " + type.getName());
        }
        return type.cast(maker.get());
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> type, Initializer<?> initializer) {
        T made = create(type);
        ((Initializer<Object>) initializer).initialize(made);
        return made;
    }
    public static <T> T create(Class<T> type, Qualifier qualifier) { return create(type); }

    public static synchronized <T> T getService(Class<T> type) { return type.cast(SERVICES.computeIfAbsent(type, Core::create)); }
    public static <T> T getService(Class<T> type, IContext context) { return getService(type); }

    public static void init(Properties properties) {}
}
