/*
 * Stores, loads and removes preference objects as files under one service's directory. Each method
 * filters special characters out of the object id and optional category, lowercases them with the
 * English locale, and has FSHelper build the absolute path, so a category becomes a subdirectory
 * holding one file per object id. read deserializes that file, write serializes into it, and the
 * two delete methods remove one object or a whole category. write and both deletes log failures
 * through WILogger instead of throwing, while read has no catch, so FSHelper exceptions reach its
 * caller.
 */
package com.sap.webi.client.toolkit.preferences;

import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.preferences.beans.BeanObjectWrapper;

import java.io.File;
import java.util.Locale;

/** defines preferences that operate on file system 
 *  NOT a sigleton we can have one instance for one preferences access
 *  * */

public class FSPreferences implements IPreferencesAccess
{
	
	// name of the service 
	private String   _serviceName;
	
	/**
	 * The service name is the root passed to FSHelper for every path this instance builds.
	 */
	public FSPreferences(String serviceName)
	{
		_serviceName = serviceName;
	}
	
	
	
	public BeanObjectWrapper read(String objectid , String category)
	{
		String filename = null;
		if (objectid == null)
		{
			WILogger.error(this, "Some arguments are invalid");
			return null;
		}
		// Filtering runs before lowercasing, and Locale.ENGLISH keeps the case mapping the same
		// whatever the default locale is, so a given id always maps to the same file name.
		objectid = FSHelper.filterSpecialCaracters(objectid);
		category =  FSHelper.filterSpecialCaracters(category); 
		objectid = objectid.toLowerCase(Locale.ENGLISH);
		// Here a null or empty category both select the file directly under the service path,
		// while write and delete test only for null.
		if ((category == null) || (category.length()==0))
			filename = FSHelper.buildAbsoluteFileName(_serviceName, objectid);
		else
		{
			category = category.toLowerCase(Locale.ENGLISH);
			filename = FSHelper.buildAbsoluteFileName(_serviceName, category +File.separator + objectid);
		}
				
		// There is no catch here, so a file holding some other type fails the cast with a
		// ClassCastException that goes to the caller.
		return (BeanObjectWrapper) FSHelper.deserializeObject(filename);
	}
	
	public void write(String objectid, BeanObjectWrapper beaninfo , String category) 
	{
		try
		{
			String filename = null;
			if ((objectid == null) || (beaninfo == null))
			{
				WILogger.error(this, "Some arguments are invalid");
				return;
			}
			category = FSHelper.filterSpecialCaracters(category); 
			objectid =  FSHelper.filterSpecialCaracters(objectid); 
			objectid = objectid.toLowerCase(Locale.ENGLISH);
			if (category == null)
			{
			 filename = FSHelper.buildAbsoluteFileName(_serviceName, objectid);	
			}
			else
			{
				category = category.toLowerCase(Locale.ENGLISH);
				// The category directory is created before serializing so that the file has a
				// parent; the result of mkdirs is not checked.
				File dir = new File(FSHelper.buildAbsolutePath(_serviceName, category));
				if(!dir.exists())
				{
					dir.mkdirs();
				}
				filename = FSHelper.buildAbsoluteFileName(_serviceName, category +File.separator + objectid);	
			}	
			FSHelper.serializeObject(filename, beaninfo);
		}catch (Exception e)
		{
			// The caller is not told about the failure; it only appears in the log.
			WILogger.error(this, e, "Cannot write preferences: "+objectid);
		}
	}
	public void delete(String objectid, String category)
	{
		try
		{
			if (objectid == null)
			{
				WILogger.error(this, "Some arguments are invalid");
				return;
			}
			String filename = null;
			category = FSHelper.filterSpecialCaracters(category); 
			objectid =  FSHelper.filterSpecialCaracters(objectid); 
			objectid = objectid.toLowerCase(Locale.ENGLISH);
			if (category == null)
				filename = FSHelper.buildAbsoluteFileName(_serviceName, objectid);
			else
			{
				category = category.toLowerCase(Locale.ENGLISH);
				filename = FSHelper.buildAbsoluteFileName(_serviceName, category +File.separator + objectid);
			}
					
			FSHelper.deleteDirectory(filename);
		}catch (Exception e)
		{
			WILogger.error(this, e, "Cannot delete preferences: "+objectid);
		}
	}
	
	/**
	 * Removes the whole category directory, and with it every object written under that category.
	 */
	public void delete(String category)
	{
		try
		{
			if (category == null)
			{
				WILogger.error(this, "Some arguments are invalid");
				return;
			}
			category = FSHelper.filterSpecialCaracters(category); 
			category = category.toLowerCase(Locale.ENGLISH);
			final String filename = FSHelper.buildAbsolutePath(_serviceName, category);
			
			FSHelper.deleteDirectory(filename);
		}catch (Exception e)
		{
			WILogger.error(this, e, "Cannot delete preferences: "+category);
		}
	}
	
}
