package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

/**
 * This class is responsible to manage folder pool, related to the
 * repository.
 * It will provide methods to refresh/get the roots of the different
 * folder trees (personal folder, public folder, etc.).
 *
 */
public class FolderManager
{
	private IRepositoryAccess 	_repoFacade 			= null;
	private FolderInfo		  	_rootPublicFolder		= null;
	private FolderInfo		  	_rootPersonalFolder		= null;
	private FolderInfo		  	_rootUniverseFolder		= null;
	private FolderInfo			_rootInboxFolder		= null;
	private Object				_rootPublicFolderLock 	= new Object();
	private Object		    	_rootPersonalFolderLock = new Object();
	private Object	    		_rootUniverseFolderLock = new Object();
	private Object				_rootInboxFolderLock 	= new Object();
	
	private long				_lastRootPublicFolderRefreshDate = 0;
	private long				_lastRootPersonalFolderRefreshDate = 0;
	private long				_lastRootUniverseFolderRefreshDate = 0;
	private long				_lastRootInboxFolderRefreshDate = 0;
	
	LoginInfo loginInfo;


	public FolderManager(LoginInfo loginInfo, IRepositoryAccess repositoryFacade)
	{
		this._repoFacade = repositoryFacade;
		this.loginInfo = loginInfo;
	}

	/**
	 * Free the folder structure under this manager
	 * and release the internal references
	 */
	public void free()
	{
		WILogger.debug(this, "Freeing FolderManager");

		synchronized (_rootPublicFolderLock)
		{
			if (_rootPublicFolder != null)
			{
				_rootPublicFolder.free();
				_rootPublicFolder = null;
			}
			_rootPublicFolderLock = null;
		}
		synchronized(_rootPersonalFolderLock)
		{
			if (_rootPersonalFolder != null)
			{
				_rootPersonalFolder.free();
				_rootPersonalFolder = null;
			}
			_rootPersonalFolderLock = null;
		}
		synchronized(_rootUniverseFolderLock)
		{
			if (_rootUniverseFolder != null)
			{
				_rootUniverseFolder.free();
				_rootUniverseFolder = null;
			}
			_rootUniverseFolderLock = null;
		}
		synchronized (_rootInboxFolderLock)
		{
			if (_rootInboxFolder != null)
			{
				_rootInboxFolder.free();
				_rootInboxFolder = null;
			}
			_rootInboxFolderLock = null;
		}
		this._repoFacade = null;
		this.loginInfo = null;

		WILogger.debug(this, "Free FolderManager done");		
	}

	/**
	 * Return the root public folder
	 *
	 */
	public FolderInfo getRootPublicFolder()
	throws WIException
	{
		return getRootPublicFolder(false);
	}

	/**
	 * Return the root public folder
	 * @param reload flag
	 *
	 */
	public FolderInfo getRootPublicFolder(boolean reload)
	throws WIException
	{
		synchronized (_rootPublicFolderLock)
		{
			if (reload)
			{
				_rootPublicFolder = null;
			}
			if (_rootPublicFolder == null)
			{
				WILogger.info(this, "reloading the root public folder");
				_rootPublicFolder = _repoFacade.getRootPublicFolder(loginInfo);
				_lastRootPublicFolderRefreshDate = System.currentTimeMillis();
			}
			return _rootPublicFolder;
		}
	}

	/**
	 * Returns the refresh date of the root public folder
	 * @return
	 */
	public long getLastRootPublicFolderRefreshDate()
	{
		synchronized (_rootPublicFolderLock)
		{
			return _lastRootPublicFolderRefreshDate;
		}
	}
	
	/**
	 * Return the root personal folder
	 *
	 */
	public FolderInfo getRootPersonalFolder()
	throws WIException
	{
		return getRootPersonalFolder(false);
	}

	/**
	 * Return the root personal folder
	 * @param reload flag
	 *
	 */
	public FolderInfo getRootPersonalFolder(boolean reload)
	throws WIException
	{
		synchronized (_rootPersonalFolderLock)
		{
			if (reload)
			{
				_rootPersonalFolder = null;
			}
			if (_rootPersonalFolder == null)
			{
				WILogger.info(this, "reloading the root personal folder");
				_rootPersonalFolder = _repoFacade.getRootPersonalFolder(loginInfo);
				_lastRootPersonalFolderRefreshDate = System.currentTimeMillis();
			}
			return _rootPersonalFolder;
		}
	}

	/**
	 * Return the refresh date of the root personal folder
	 * @return
	 */
	public long getLastRootPersonalFolderRefreshDate()
	{
		synchronized (_rootPersonalFolderLock)
		{
			return _lastRootPersonalFolderRefreshDate;
		}
	}	
	
	/**
	 * Get the folder object from its id, looking in the personal
	 * folders first and then in the public ones.
	 * 
	 * @param folderId
	 * @return
	 */
	public synchronized FolderInfo getFolder(int folderId)
	{
		FolderInfo folder = getPersonalFolder(folderId);
		
		if(folder == null)
			folder = getPublicFolder(folderId);
		
		return folder;
	}
	
	public synchronized FolderInfo getFolder(String folderCuid) 
	{
		FolderInfo folder = getPersonalFolder(folderCuid);
		
		if(folder == null)
			folder = getPublicFolder(folderCuid);
		
		return folder;
	}
	
	public synchronized FolderInfo getPublicFolder(int folderId)
	{
	    return _repoFacade.getPublicFolder(loginInfo, folderId);
	}
	
	public synchronized FolderInfo getPublicFolder(String folderCuid)
    {
        return _repoFacade.getPublicFolder(loginInfo, folderCuid);
    }

	public synchronized FolderInfo getPersonalFolder(int folderId)
	{
	    return _repoFacade.getPersonalFolder(loginInfo, folderId);
	}
	
	public synchronized FolderInfo getPersonalFolder(String folderCuid)
    {
        return _repoFacade.getPersonalFolder(loginInfo, folderCuid);
    }
	
	/**
	 * Given the folder id in the database, get the
	 * inbox folder object
	 * 
	 * @param folderId the id of the folder
	 * @return
	 */
	public synchronized FolderInfo getInboxFolder(int folderId)
	{
	    return _repoFacade.getInboxFolder(loginInfo, folderId);
	}	
	
	/**
	 * Get the folder path for the specified item from the repository.
	 * 
	 * @param itemCUID The item (document) cuid for which the folder path will be returned
	 * 
	 * @return The folder path of the item
	 */
	public synchronized String[] getItemFolderPath(String itemCUID)
	{
	    return _repoFacade.getItemFolderPath(loginInfo, itemCUID);
	}		

	/**
	 * Return the root universe folder
	 *
	 */
	public FolderInfo getRootUniverseFolder()
	throws WIException
	{
		return getRootUniverseFolder(false);
	}

	/**
	 * Return the root universe folder
	 * @param reload flag
	 *
	 */
	public FolderInfo getRootUniverseFolder(boolean reload)
	throws WIException
	{
		synchronized (_rootUniverseFolderLock)
		{
			if (reload)
			{
				_rootUniverseFolder = null;
			}
			if (_rootUniverseFolder == null)
			{
				WILogger.info(this, "reloading the root universe folder");
				_rootUniverseFolder = _repoFacade.getRootUniverseFolder(loginInfo);
				_lastRootUniverseFolderRefreshDate  = System.currentTimeMillis();
			}
			return _rootUniverseFolder;
		}
	}

	/**
	 * Return the last refresh date of the root universe folder
	 * @return
	 */
	public long getLastRootUniverseFolderRefreshDate()
	{
		synchronized (_rootUniverseFolderLock)
		{
			return _lastRootUniverseFolderRefreshDate;
		}
	}	
	
	/**
	 * Returns the Inbox folder
	 * 
	 * @return the inbox folder
	 * @throws WIException 
	 */
	public FolderInfo getRootInboxFolder()
	throws WIException
	{
		return this.getRootInboxFolder(false);
	}
	
	/**
	 * Returns the Inbox folder
	 * 
	 * @param reLoad if need to reload the object from the repository...
	 * @return the inbox folder
	 * @throws WIException 
	 */
	public FolderInfo getRootInboxFolder(boolean reLoad)
	throws WIException
	{		
		synchronized(_rootInboxFolderLock)
		{
			if (reLoad)
			{
				_rootInboxFolder = null;
			}

			if (_rootInboxFolder == null)
			{
				WILogger.info(this, "reloading the inbox folder");

				_rootInboxFolder = this._repoFacade.getRootInboxFolder(loginInfo);
				_lastRootInboxFolderRefreshDate = System.currentTimeMillis();
			}			
			return this._rootInboxFolder;		
		}
	}
	
	/**
	 * Returns the last refresh date of the root inbox folder
	 * @return
	 */
	public long getLastRootInboxFolderRefreshDate()
	{
		synchronized (_rootInboxFolderLock)
		{
			return _lastRootInboxFolderRefreshDate;
		}
	}	
	
	/**
	 * Manages the folder described by the given specification
	 * 
	 * @param spec the specification of the folder to be managed
	 * @return the result returned by the repository
	 * @throws WIException 
	 */
	public int manageFolder(ItemSpecInfo spec) throws WIException {
		
		WILogger.info(this, "manage folder");
		
		return this._repoFacade.manageFolder(loginInfo, spec);
	}
	
	
}
