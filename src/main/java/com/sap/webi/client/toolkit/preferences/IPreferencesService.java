package com.sap.webi.client.toolkit.preferences;

/**
 * defines an API that shall be implemented by any Preferences system not matter what is the backend
 *
 */
public interface IPreferencesService 
{

	/** service is started with its name can be used in the backend to locate the system as ePortal preferences */
	public void start(String name) ;

	
	/** service is stopped */
	public void stop() ;
	
	public void clear() ;
	
	/** to access to preferences */
	public IPreferencesAccess getPreferencesAccess();
}
