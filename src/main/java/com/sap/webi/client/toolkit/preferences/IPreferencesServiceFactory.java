package com.sap.webi.client.toolkit.preferences;

/**
 * defines how to build preferences service 
 *
 */
public interface IPreferencesServiceFactory 
{

	public IPreferencesService createService();
}
