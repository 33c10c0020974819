/*
 * Hands out one shared manager for folders, categories, universes, documents and BOMM data, each
 * built from the same login and repository access object. Each getter is synchronized and creates
 * its manager on the first call, then returns that same instance. free() releases each manager
 * created so far and the repository access, then nulls every field, so a getter called afterwards
 * builds a new manager with null login and access.
 */
package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.logger.WILogger;

public class ResourceManager
{
	/**
	 * Package-visible, and handed to every manager this class builds, so they all share one
	 * repository access object.
	 */
	IRepositoryAccess repoFacade;
    
    public enum FileTypeEnum
    {
        WID, CDP, SO
    }
    
    private FolderManager _folderMgr;
	private CategoryManager _categMgr;
	private UniverseManager _universeMgr;
	private DocumentManager _documentMgr;
	private BOMMManager _bommMgr;
	private LoginInfo loginInfo;

	/**
	 * Only stores the two objects; no manager exists until its getter is first called.
	 */
	public ResourceManager(LoginInfo loginInfo, IRepositoryAccess repoFacade)
	{
		this.repoFacade = repoFacade;
		this.loginInfo = loginInfo;
	}
	
	public void free()
	{
		WILogger.debug(this, "Freeing ResourceManager");
		
		// Each manager is freed only if its getter has been called, and its field is nulled so a
		// second free() skips it.
		if (_folderMgr != null)
		{		
			_folderMgr.free();
			_folderMgr = null;	
		}

		if (_categMgr != null)
		{
			_categMgr.free();
			_categMgr = null;
		}
	
		if(_universeMgr != null)
		{	
			_universeMgr.free();
			_universeMgr = null;
		}
		if(_documentMgr != null)
		{	
			_documentMgr.free();
			_documentMgr = null;
		}
		
		// The shared access is freed after the folder, category, universe and document managers
		// but before the BOMM manager.
		if(repoFacade != null)
		{	
			repoFacade.free();
			repoFacade = null;
		}
		
		if(_bommMgr != null)
		{
			_bommMgr.free();
			_bommMgr = null;
		}
		loginInfo = null;
		WILogger.debug(this, "Free ResourceManager done");

	}

	/**
	 * The null check and the creation run under the instance lock, so two threads calling at once
	 * still get a single manager.
	 */
	public synchronized FolderManager getFolderManager()
	{
		if (_folderMgr == null)
		{
			_folderMgr = new FolderManager(loginInfo, repoFacade);
		}
		return _folderMgr;
	}
	
	public synchronized CategoryManager getCategoryManager()
	{
		if (_categMgr == null)
		{
			_categMgr = new CategoryManager(loginInfo, repoFacade);
		}
		return _categMgr;
	}
	
	public synchronized UniverseManager getUniverseManager()
	{
		if (_universeMgr == null)
		{
			_universeMgr = new UniverseManager(loginInfo, repoFacade);
		}
		return _universeMgr;
	}
	
	public synchronized DocumentManager getDocumentManager()
	{
		if (_documentMgr == null)
		{
			_documentMgr = new DocumentManager(loginInfo, repoFacade);
		}
		return _documentMgr;
	}
	
	public synchronized BOMMManager getBOMMManager(){
	    if (_bommMgr == null){
	        _bommMgr = new BOMMManager(loginInfo, repoFacade);
	    }
	    return _bommMgr;
	}
}
