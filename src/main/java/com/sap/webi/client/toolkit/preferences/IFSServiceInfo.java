package com.sap.webi.client.toolkit.preferences;

/**
 * A File system based preferences service ( not ready to be used it works locally)
 * expose informations to external.
 */

public interface IFSServiceInfo  
{
	// informations needed to locate the preferences : // 

	/** return extension path under the userhome dir*/
	public String getUserHomePathExtension();
	
	/** services preferences directory*/
	public String getPreferencesDirectory();
	
	/** we use several service name 
	 * */
	public String getPreferencesPath(String name);
	
	/** extension used by business objects to store informations */
	public String getPreferencesExtension();

}
