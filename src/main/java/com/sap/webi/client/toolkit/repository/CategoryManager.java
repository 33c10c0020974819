/*
 * Caches the root public and root personal categories fetched through a repository access object
 * for one login, and passes lookups by category id and category management requests straight
 * through to it. Each root cache has its own lock object, which guards both the cached value and
 * the time it was last loaded, so loading one root does not block the other. A root is fetched
 * lazily on first request or when refresh is true, and free releases both cached roots and drops
 * the held references.
 */
package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

/**
 * This class is responsible to access the categories (folders that could only have categories items) .
 * 
 * @see ItemInfo, ItemManager, CategoryInfo
 * 
 */

public class CategoryManager 
{

	private IRepositoryAccess _repoFacade 	= null; 
	private CategoryInfo _rootPublicCateg 	= null; 
	private CategoryInfo _rootPersonalCateg = null; 
	private Object _rootPublicCategLock		= new Object();
	private Object _rootPersonalCategLock	= new Object();
	private long   _lastRootPublicCategRefreshDate = 0; 
	private long   _lastRootPersonalCategRefreshDate = 0; 
	private LoginInfo loginInfo;
	
	
	// contructor/destructor
	public CategoryManager(LoginInfo loginInfo, IRepositoryAccess repoFacade) 
	{
		_repoFacade = repoFacade;
		this.loginInfo  = loginInfo;
	}
	
	
	public void free() 
	{
		WILogger.debug(this, "Freeing CategoryManager" ); 
		
		// Each cached root is freed under its own lock, so a concurrent getter cannot return a
		// root while it is being released.
		synchronized(_rootPublicCategLock) 
		{
			if (_rootPublicCateg != null) 
			{
				_rootPublicCateg.free();
				_rootPublicCateg = null;
			}
			_rootPublicCategLock = null;
		}
		
		
		synchronized(_rootPersonalCategLock) 
		{	
			if (_rootPersonalCateg != null) 
			{
				_rootPersonalCateg.free();
				_rootPersonalCateg = null;
			}
			_rootPersonalCategLock = null;
		}
		
		_repoFacade = null; 
		loginInfo 	= null;
		
		WILogger.debug(this, "Free CategoryManager done" ); 
	}
	
	//
	// public access methods to the repository 
	//
	
	// root categories
	public CategoryInfo getRootPublicCategory() 
		throws WIException 
	{
		return this.getRootPublicCategory(false);
	}
	
	public CategoryInfo getRootPublicCategory(boolean refresh) 
		throws WIException 
	{
		// Holding the lock across the null check and the fetch means concurrent callers trigger at
		// most one load and all receive the same instance.
		synchronized(_rootPublicCategLock) 
		{
			// Refresh only clears the cache, so the reload and the new refresh time both come from
			// the null check below.
			if ( refresh ) 
			{
				_rootPublicCateg = null; 
			}
			
			if ( _rootPublicCateg == null ) 
			{
				WILogger.info(this, "reloading the root public category" );
				_rootPublicCateg = _repoFacade.getRootPublicCategory(this.loginInfo);
				// The time is in milliseconds since the epoch and stays 0 until the first load.
				_lastRootPublicCategRefreshDate = System.currentTimeMillis(); 
			}
			
			return _rootPublicCateg;
		}
	}
	
	public long getLastRootPublicCategRefreshDate() 
	{
		synchronized(_rootPublicCategLock)
		{
			return this._lastRootPublicCategRefreshDate; 
		}
	}
	
	public CategoryInfo getRootPersonalCategory() throws WIException 
	{
		return this.getRootPersonalCategory(false);
	}
	
	public CategoryInfo getRootPersonalCategory(boolean refresh) throws WIException 
	{
		synchronized(_rootPersonalCategLock) 
		{
			if ( refresh ) 
			{
				_rootPersonalCateg = null; 
			}
			
			if ( _rootPersonalCateg == null ) 
			{
				WILogger.info(this, "reloading the root personal category"); 
				_rootPersonalCateg = _repoFacade.getRootPersonalCategory(this.loginInfo);
				_lastRootPersonalCategRefreshDate = System.currentTimeMillis(); 
			}
			return _rootPersonalCateg;
		}
	}
	
	public long getLastRootPersonalCategRefreshDate() 
	{
		synchronized(_rootPersonalCategLock)
		{
			return this._lastRootPersonalCategRefreshDate; 
		}
	}
	
	public synchronized CategoryInfo getCategory(int categoryId) 
	{
		// The personal lookup runs first, so an id found in both places yields the personal
		// category; null is returned when neither lookup finds it.
		CategoryInfo category = this.getPersonalCategory(categoryId);
		if (category == null) 
		{
			category = this.getPublicCategory(categoryId);
		}
		return category;

	}
	
	public synchronized CategoryInfo getPublicCategory(int categoryId) 
	{
		return _repoFacade.getPublicCategory(this.loginInfo, categoryId);
	}
	
	public synchronized CategoryInfo getPersonalCategory(int categoryId) 
	{
		return _repoFacade.getPersonalCategory(this.loginInfo, categoryId);
	}
	
	public int manageCategory(ItemSpecInfo spec) 
	throws WIException 
	{	
		WILogger.info(this, "manage category" );
		return _repoFacade.manageCategory(this.loginInfo, spec);
	}
	
	
}
