/*
 * Adds custom data provider and custom data source info service lookups to the inherited DSL
 * lookups, passes configuration and number formatting requests through to ServicesHelper, and
 * decides whether a data provider may be refreshed. The refresh check gets the custom data
 * provider service from the document's context. It prefers edit options carried by the query
 * properties, falls back to the edit options the service reports itself, and answers false when
 * neither source gives any.
 */
package com.sap.webi.client.toolkit.services;

import com.businessobjects.rebean.wi.services.IConfigurationService;
import com.businessobjects.rebean.wi.services.IFormatNumberService;
import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.cdp.dataprovider.CDPQueryProperties;
import com.sap.sl.cdp.dataprovider.CustomDPEditOptions;
import com.sap.sl.cdp.dataprovider.CustomDataProviderState;
import com.sap.sl.cdp.services.CustomDPContextualService;
import com.sap.sl.cdp.services.CustomDSInfoContextualService;
import com.sap.sl.cdp.services.CustomDataProviderService;
import com.sap.sl.cdp.services.CustomDataSourceInfoService;
import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasourceinfo.DataSourceInfo;
import com.sap.sl.repository.item.info.RepositoryType;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;

public class CDPServicesHelper extends DSLServicesHelper {

    /**
     * Both this and the number formatting getter below forward to ServicesHelper, which takes them
     * from ServiceProvider.
     */
    public static IConfigurationService getConfigurationService()
    {
        return ServicesHelper.getConfigurationService();
    }
    
    public static IFormatNumberService getFormatNumberService()
    {
        return ServicesHelper.getFormatNumberService();
    }

	public static CustomDataProviderService getCustomDataProviderService(IContext context) 
	{
		// The lookup key is the contextual service class, so the result is cast to the provider
		// service type; a ClassCastException follows if the registered object is not of that type.
		return (CustomDataProviderService)Core.getService(CustomDPContextualService.class, context);
	}

	public static CustomDataSourceInfoService getCustomDataSourceInfoService(IContext context) 
	{
		return (CustomDataSourceInfoService)Core.getService(CustomDSInfoContextualService.class, context);
	}

	/**
	 * Indicates whether the data for a data provider can be refreshed or not.
	 */
	public static boolean canRefreshDataProvider(DocumentInstanceWrapper doc, DataProvider dp){
        // Stays false whenever no edit options can be found, so that is the answer for a provider
        // with no known options.
        boolean refreshable = false;
        CustomDataProviderService customDataProviderService = null;
        CDPQueryProperties cdpQueryProperties = null;
        CustomDPEditOptions cdpEditOptions = null;
		// doc must not be null, because its context is read here before dp is looked at.
		customDataProviderService = getCustomDataProviderService(doc.getContext());
		//This method either returns values out of CDPQueryProperties or from CustomDataProviderService. 
		//If CDPQueryProperties is null - values will come from CustomDataProviderService directly. 
		//If CDPQueryProperties is not null - values will come from it.
		cdpQueryProperties = customDataProviderService.getQueryProperties(dp,CustomDataProviderState.Existing);
        if (cdpQueryProperties != null){
        	cdpEditOptions = cdpQueryProperties.getDpEditOptions();
        }

		// The service's own options are consulted both when the query properties are null and when
		// they carry no edit options. For example, properties with options make those options
		// decide, while null properties and service options with effective refreshable true give
		// true.
		if(cdpEditOptions == null){
			cdpEditOptions = customDataProviderService.getDPEditOptions(dp,CustomDataProviderState.Existing);
		}

		if(cdpEditOptions!=null){
			refreshable = cdpEditOptions.isEffectiveRefreshable();
		}
		else if( dp == null){
			refreshable = false; 
		}
		
		return refreshable;
			  
	}

	/**
	 * The data source argument is never read, so CMS comes back for every input, null included.
	 */
	public static RepositoryType getRepositoryType(DataSourceInfo ds) {
		return RepositoryType.CMS;
	}

}
