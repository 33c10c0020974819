/*
 * Hands out semantic layer services for workspaces, data providers, data sources, result sets,
 * dictionaries, lists of values, parameters and data provider security. Each is fetched from Core
 * by its contextual service class plus an IContext and cast to the type callers use. The
 * DocumentInstanceWrapper overloads take the context from the wrapper and forward to the IContext
 * version. No state is held, so every call asks Core again. Workspaces are the one exception: they
 * come from the document instance service for a given context and document.
 */
package com.sap.webi.client.toolkit.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.services.IDocumentInstanceService;
import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dataprovider.service.DataProviderSecurityService;
import com.sap.sl.dictionary.service.DictionaryService;
import com.sap.sl.lov.service.LovService;
import com.sap.sl.parameter.service.ParameterService;
import com.sap.sl.resultset.service.ResultSetService;
import com.sap.sl.sdk.dataprovider.service.DataProviderContextualService;
import com.sap.sl.sdk.dataprovider.service.DataProviderSecurityContextualService;
import com.sap.sl.sdk.dataprovider.service.RemoteDataProviderService;
import com.sap.sl.sdk.datasource.service.DataSourceContextualService;
import com.sap.sl.sdk.datasource.service.DataSourceService;
import com.sap.sl.sdk.dictionary.service.DictionaryContextualService;
import com.sap.sl.sdk.lov.service.LovContextualService;
import com.sap.sl.sdk.lov.service.RemoteLovService;
import com.sap.sl.sdk.parameter.service.ParameterContextualService;
import com.sap.sl.sdk.resultset.service.RemoteResultSetService;
import com.sap.sl.sdk.resultset.service.ResultSetContextualService;
import com.sap.sl.sdk.workspace.service.RemoteWorkspaceService;
import com.sap.sl.sdk.workspace.service.WorkspaceContextualService;
import com.sap.sl.workspace.Workspace;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;

public class DSLServicesHelper {

	public static RemoteWorkspaceService getWorkspaceService(IContext context)
	{
	    // Core is keyed by the contextual class, not the result type, which is why a cast is
	    // needed here and in the other context lookups.
	    return (RemoteWorkspaceService) Core.getService( WorkspaceContextualService.class, context );
	}

	public static RemoteWorkspaceService getWorkspaceService(DocumentInstanceWrapper doc)
	{
	    // The wrapper must be non-null, since its context is read before forwarding; the same
	    // holds for every wrapper overload in this class.
	    return getWorkspaceService(doc.getContext());
	}

	public static RemoteDataProviderService getDataProviderService(DocumentInstanceWrapper doc)
	{
	    return getDataProviderService(doc.getContext());
	}
	public static DataSourceService getDataSourceService(DocumentInstanceWrapper doc)
    {
        return getDataSourceService(doc.getContext());
    }

    public static DataSourceService getDataSourceService(IContext context)
    {
        return (DataSourceService) Core.getService(DataSourceContextualService.class, context);
    }

    public static RemoteDataProviderService getDataProviderService(IContext context)
	{
    	return (RemoteDataProviderService)Core.getService(DataProviderContextualService.class, context);
	}

	public static RemoteResultSetService getResultSetService(IContext context)
	{
		return (RemoteResultSetService)Core.getService(ResultSetContextualService.class, context);
	}

	/**
	 * Forwards to the remote lookup and widens its RemoteResultSetService result to
	 * ResultSetService, which compiles only because the remote type is assignable to it.
	 */
	public static ResultSetService getResultSetService(DocumentInstanceWrapper doc)
	{
	    return getResultSetService(doc.getContext());

	}

	/**
	 * Uses the same contextual key and cast as getResultSetService(IContext), so both return what
	 * Core gives for that key.
	 */
	public static RemoteResultSetService getRemoteResultSetService(IContext context)
	{
	    return (RemoteResultSetService) Core.getService(ResultSetContextualService.class, context);
	}

	public static RemoteResultSetService getRemoteResultSetService(DocumentInstanceWrapper doc)
	{
	    return getRemoteResultSetService(doc.getContext());
	}

	public static DictionaryService getDictionaryService(IContext context)
	{
	    return (DictionaryService) Core.getService(DictionaryContextualService.class , context);
	}

	public static DictionaryService getDictionaryService(DocumentInstanceWrapper doc)
	{
	    return getDictionaryService(doc.getContext());
	}

	public static RemoteLovService getLovService(IContext context)
	{
	    return (RemoteLovService) Core.getService(LovContextualService.class, context);
	}

	/**
	 * As with result sets, the RemoteLovService from the context overload is returned under the
	 * wider LovService type.
	 */
	public static LovService getLovService(DocumentInstanceWrapper doc)
	{
	    return getLovService(doc.getContext());
	}

	public static ParameterService getParameterService(IContext context)
	{
	    return (ParameterService) Core.getService(ParameterContextualService.class, context);
	}

	public static ParameterService getParameterService(DocumentInstanceWrapper doc)
	{
	    return getParameterService(doc.getContext());
	}
    
    /**
     * The workspace is not a Core lookup: the document instance service from ServicesHelper
     * resolves it from both the context and the document.
     */
    public static Workspace getWorkspace(IContext context, IDocumentInstance doc)
    {
        IDocumentInstanceService docService = ServicesHelper.getDocumentInstanceService();
        return docService.getWorkspace(context, doc);
    }

    public static Workspace getWorkspace(DocumentInstanceWrapper diw)
    {
        // Both the context and the document come from the same wrapper, so they always refer to
        // one document instance.
        return getWorkspace(diw.getContext(), diw.getDocument());
    }

    public static DataProviderSecurityService getDataProviderSecurityService(DocumentInstanceWrapper doc)
    {
        // Unlike the other wrapper overloads, this looks the service up directly from the
        // wrapper's context, and no IContext overload exists for it.
        return (DataProviderSecurityService)Core.getService(DataProviderSecurityContextualService.class , doc.getContext());
    }
}
