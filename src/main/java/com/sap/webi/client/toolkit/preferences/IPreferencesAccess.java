package com.sap.webi.client.toolkit.preferences;

import com.sap.webi.client.toolkit.preferences.beans.BeanObjectWrapper;

/**
 * defines an API to access to the preferences saved in a storage, backend system or a file system
 *
 */
public interface IPreferencesAccess
{

	/** return null if the object id can not be found 
	 * beaninfo can be null */
	public BeanObjectWrapper read(String objectid, String category);
	
	public void delete(String objectid, String category);
	
	public void delete(String category);

    public void write(String objectid, BeanObjectWrapper beaninfo, String category);
	

}
