package com.sap.webi.client.toolkit.preferences;

public class PreferencesFactory implements IPreferencesServiceFactory 
{

	public IPreferencesService createService() {
		
		return createServiceAsFileSystem();
	}

	
	
	/** storing in the database, not implemented */
	private IPreferencesService createServiceAsDataBase() {
		
		return null;
	}
		
	/** create a TEMPORARY soring in the file system */
	private IPreferencesService createServiceAsFileSystem() {
		
		return new FSPreferencesService();
	}

	
	
}
