/*
 * Models a repository category that loads its child categories and child documents through the
 * repository facade on first request, using the stored login, and caches them. Child categories
 * sit in one list whose monitor also guards the loaded flag and the refresh time. Documents are
 * split into an SO list and a list for every other file type. A concurrent map records, per file
 * type, the time that type was last loaded. Each getter returns a fresh copy of the cached list,
 * and free() frees all cached children recursively before dropping the facade and login.
 */
package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is responsible to model a category.
 *
 * @description A category is an item that can only have categories and document items. A
 * category could not have for example a folder item.
 * 
 * @see ItemInfo, ItemManager, CategoryManager
 */

public class CategoryInfo extends ItemInfo 
{	
	
	//
	// constants 
	//
	public static final int PERSONAL_CATEGORY = 0; 
	public static final int PUBLIC_CATEGORY	= 1; 
	
	
	//
	// data members
	//
	private IRepositoryAccess	_repoFacade 	= null; 
	/**
	 * Login passed to every facade call made by this category.
	 */
	private LoginInfo			_loginInfo 		= null;
	/**
	 * Besides holding the children, this list is the lock for `_isChildCategsInit` and
	 * `_lastChildCategRefreshDate`, so all three are read and written together.
	 */
	private List<CategoryInfo>	_childCategs 	= new ArrayList<CategoryInfo>(); 
	private List<DocumentInfo> 	_childDocuments   = new ArrayList<DocumentInfo>(); 
	/**
	 * Only the SO file type uses this list; getChildDocumentList routes every other type to
	 * `_childDocuments`.
	 */
	private List<DocumentInfo> 	_childSODocuments = new ArrayList<DocumentInfo>();
	/**
	 * Keyed by `fileType.toString()`. A present entry means that type has been loaded, and its
	 * value is the load time in milliseconds. The map is concurrent because the two document lists
	 * use different locks but share this map.
	 */
	private Map<String, Long>	_childDocumentInit = new ConcurrentHashMap<String, Long>();
	private boolean				_isChildCategsInit = false; 
	private long				_lastChildCategRefreshDate = 0;
	
	
	//
	// constructor/destructor
	//
	public CategoryInfo(CategoryInfo parent, IRepositoryAccess repoFacade, LoginInfo loginInfo,  int categId, String cuid, 
						String name, String localizedName, String description, 
						boolean hasChildItems, int type) 
	{ 
		_parent 		= parent; 
		_repoFacade 	= repoFacade; 
		_loginInfo 		= loginInfo; 
		_id 			= categId; 
		_cuid 			= cuid; 
		_name 			= name; 
		_localizedName 	= localizedName; 
		_description 	= description; 
		_type 			= type; 
		_hasChildItems	= hasChildItems; 
	}
	
	public void  free() 
	{ 
		WILogger.debug(this, "Freeing CategoryInfo:", name() ); 

		Iterator<CategoryInfo> it = _childCategs.iterator();
		while (it.hasNext()) 
		{
			CategoryInfo info = it.next();
			if ( info != null ) 
			{
				info.free();
				info = null; 
			}
		}
		
		_childCategs.clear(); 
		_childCategs = null;
		
		if ( _childDocuments != null ) 
		{
			Iterator<DocumentInfo> iter = _childDocuments.iterator();
			while (iter.hasNext()) 
			{
				DocumentInfo info = iter.next();
				if ( info != null ) 
				{
					info.free();
					info = null; 
				}
			}
			_childDocuments.clear(); 
			_childDocuments = null;
		}
		
		
		if ( _childSODocuments != null ) 
		{
			Iterator<DocumentInfo> iter = _childSODocuments.iterator();
			while (iter.hasNext()) 
			{
				DocumentInfo info = iter.next();
				if ( info != null ) 
				{
					info.free();
					info = null; 
				}
			}
			_childSODocuments.clear(); 
			_childSODocuments = null;
		}
		
		_repoFacade = null; 
		_loginInfo 	= null;
		
		WILogger.debug(this, "Free CategoryInfo:", name(), "done" ); 
	}
	
	
	//
	// public access
	//
	public List<CategoryInfo> getChildCategories() throws WIException 
	{
		return this.getChildCategories(false);
	}
	
	/**
	 * Returns the cached copy unless `refresh` is true or nothing has been loaded yet; otherwise
	 * it clears the list and refills it from the facade.
	 */
	public List<CategoryInfo> getChildCategories(boolean refresh) throws WIException 
	{
		synchronized( _childCategs ) 
		{
			if ( _isChildCategsInit && !refresh ) 
			{
				return new ArrayList<CategoryInfo>(_childCategs);
			}
			
			WILogger.info(this, "reloading the child categories for category id = ", String.valueOf(_id) );
			_childCategs.clear(); 
			// The flag is cleared before the facade call, so if getChildCategoryList throws a
			// WIException the next call retries the load instead of returning a partial list.
			_isChildCategsInit = false;
			_repoFacade.getChildCategoryList(_loginInfo, this, _childCategs);
			_isChildCategsInit = true; 
			// Recorded only after a successful load; readers get it through
			// getLastChildCategRefreshDate under the same lock.
			_lastChildCategRefreshDate = System.currentTimeMillis(); 
			
			return new ArrayList<CategoryInfo>(_childCategs);
		}
	}
	
	public long getLastChildCategRefreshDate() 
	{
		synchronized(_childCategs) 
		{
			return this._lastChildCategRefreshDate; 
		}
	}
	
	public List<DocumentInfo> getChildDocuments(ResourceManager.FileTypeEnum fileType) throws WIException 
	{
		return this.getChildDocuments(false, fileType);
	}
	
	public List<DocumentInfo> getChildDocuments(boolean refresh, ResourceManager.FileTypeEnum fileType) throws WIException 
	{
		// The chosen list is also the lock. SO loads and loads of other types hold different
		// monitors and can run at the same time.
		List<DocumentInfo> childDocuments = getChildDocumentList(fileType);
		
		synchronized(childDocuments) 
		{
			boolean isChildDocumentsInit = isChildDocumentListInit(fileType);
			if ( isChildDocumentsInit && !refresh ) 
			{
				return new ArrayList<DocumentInfo>(childDocuments);
			}
			
			WILogger.info(this, "reloading the child documents for category id ="  , String.valueOf(_id) );
			childDocuments.clear();
			// The load marker is dropped before the facade call, so a failed load leaves this type
			// marked as not loaded and the next call reloads.
			_childDocumentInit.remove(fileType.toString());
			// Only SO uses the SO query. Any other enum value goes to the WI query and fills
			// `_childDocuments`.
			if (fileType == ResourceManager.FileTypeEnum.SO) 
			{
				_repoFacade.getSODocumentListInCategory(_loginInfo, this, childDocuments);
			}
			else 
			{
				_repoFacade.getWIDocumentListInCategory(_loginInfo, this, childDocuments);
			}
			// Sets the marker to the current time, which getLastChildDocumentRefreshDate then
			// reports.
			updateChildDocumentListInit(fileType);
			return new ArrayList<DocumentInfo>(childDocuments);
		}
	}
	
	protected List<DocumentInfo> getChildDocumentList(ResourceManager.FileTypeEnum fileType) 
	{
		List<DocumentInfo> childDocuments = null;
		if (fileType == ResourceManager.FileTypeEnum.SO) 
		{
			childDocuments = _childSODocuments;
		}
		else 
		{
			childDocuments = this._childDocuments;
		}
		return childDocuments;
	}
	
	protected boolean isChildDocumentListInit(ResourceManager.FileTypeEnum fileType) 
	{
		String key = fileType.toString();
		return (_childDocumentInit.get(key) != null); 
	}
	
	protected void updateChildDocumentListInit(ResourceManager.FileTypeEnum fileType)
	{
		String key = fileType.toString();
		_childDocumentInit.put(key, System.currentTimeMillis());
	}
	
	/**
	 * Returns 0 for a file type that has never been loaded, because no marker exists in the map.
	 */
	public long getLastChildDocumentRefreshDate(ResourceManager.FileTypeEnum fileType) 
	{
		List<DocumentInfo> childDocuments = getChildDocumentList(fileType);

		synchronized(childDocuments) 
		{
			String key = fileType.toString();
			Long value = _childDocumentInit.get(key);
			if (value == null) 
				value = (long) 0;
			return value; 
		}
	}
	 

	// ************************************************************************ //
	//  Override of the ItemInfo methods
	// ************************************************************************ //
	public boolean isValid() 
	{
		// A category is always treated as valid.
		return true;
	}

}
