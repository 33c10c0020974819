/*
 * Runs the file-system preferences service: start filters the name and makes sure its directory
 * exists, getPreferencesAccess lazily builds one FSPreferences bound to that name and reuses it,
 * and free drops both. start must come before getPreferencesAccess, or the access object is built
 * with a null name.
 */
package com.sap.webi.client.toolkit.preferences;

import com.sap.webi.client.toolkit.IReleasable;
import com.sap.webi.client.toolkit.logger.WILogger;

public class FSPreferencesService implements IPreferencesService, IReleasable 
{

	IPreferencesAccess _iprefAccess = null;
	String _name;
	
	/* better name removePreferences*/
	public void clear() 
	{
		// The boolean from FSHelper only chooses between a warning and an info log entry; nothing
		// is thrown.
		if (!FSHelper.clearDefaultPreferences())
			WILogger.warn(this, "Unable to delete directory Preferences");
		else
			WILogger.info(this, "Directory Preferences deleted");
	}

	public void start(String name) 
	{
		name  = FSHelper.filterSpecialCaracters(name);
		_name = name;
		FSHelper.createPreferencesDirectoryIfNotExist(_name);
		WILogger.info(this, "Preferences service started");
	}
	
	public void stop() 
	{
		WILogger.info(this, "Preferences service stopped");
	}
	public IPreferencesAccess getPreferencesAccess()
	{
		// The cached instance is not reset by start, so a later start with another name keeps the
		// old access object until free is called.
		if (_iprefAccess == null ) 
		{
			_iprefAccess = new FSPreferences(_name);
		}
		return _iprefAccess;
	} 
	
	public void free() 
	{
		_name = null;
		_iprefAccess = null;
	}


}
