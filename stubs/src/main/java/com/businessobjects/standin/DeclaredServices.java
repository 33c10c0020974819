// Stand-in for the SAP BusinessObjects SDK: registers in Core the services no job has given behaviour yet: objects of their type whose methods throw (toString, hashCode and equals answer by identity).
package com.businessobjects.standin;

import com.businessobjects.rebean.wi.services.*;
import com.businessobjects.rebean.wi.toolbox.services.*;
import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.service.ILocalizationService;
import com.sap.sharedobjects.webi.IWebISharedObjectDocumentService;
import com.sap.sl.cdp.services.CustomDSInfoContextualService;
import com.sap.sl.cdp.services.CustomDataSourceInfoService;
import com.sap.sl.dataprovider.service.DataProviderSecurityService;
import com.sap.sl.sdk.dataprovider.service.DataProviderSecurityContextualService;
import com.sap.sl.sdk.datasource.service.DataSourceContextualService;
import com.sap.sl.sdk.datasource.service.DataSourceService;
import com.sap.sl.sdk.resultset.service.RemoteResultSetService;
import com.sap.sl.sdk.resultset.service.ResultSetContextualService;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.stream.Stream;

public final class DeclaredServices {
    /** Called first in Core's register block: a register line there replaces a declared service. */
    public static void register() {
        for (Class<?> type : List.of(ILocalizationService.class, IReportEngineOutputService.class,
                IRankingHelper.class, IFormatNumberService.class, IHtmlGenerationService.class,
                ITrackDataService.class, IResourceManagerService.class, IClassicalTableService.class, ICreateDefaultReportService.class,
                IRSElementNamingService.class, ISectionHelper.class, IBreakHelper.class,
                IMarkerPaletteService.class, IColorPaletteService.class,
                ICssService.class, IUIBreakHelper.class, IExportContainerService.class, IVisualizationConfigurationService.class,
                IWebISharedObjectDocumentService.class, IDocumentCommentaryService.class, IUIrefService.class)) {
            declare(type);
        }
        declare(DataSourceContextualService.class, DataSourceService.class);
        declare(ResultSetContextualService.class, RemoteResultSetService.class);
        declare(DataProviderSecurityContextualService.class, DataProviderSecurityService.class);
        declare(CustomDSInfoContextualService.class, CustomDataSourceInfoService.class);
    }

    /** Registers under the key an object of the key's type and of the service types Core hands it out as. */
    private static <T> void declare(Class<T> key, Class<?>... services) {
        Class<?>[] types = Stream.concat(Stream.of(key), Stream.of(services)).toArray(Class<?>[]::new);
        Core.register(key, () -> key.cast(Proxy.newProxyInstance(key.getClassLoader(), types, (proxy, method, args) -> switch (method.getName()) {
            case "toString" -> key.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
            case "hashCode" -> System.identityHashCode(proxy);
            case "equals" -> proxy == args[0];
            default -> throw new UnsupportedOperationException(method.getName() + " of " + key.getName() + " is not in the stand-in");
        })));
    }
}
