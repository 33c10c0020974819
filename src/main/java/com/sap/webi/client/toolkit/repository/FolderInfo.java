package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is wrapper over the folder information and provide method to
 * list the children folder for this item...
 */
public class FolderInfo extends ItemInfo
{
	/**
	 * Types of folders are needed to distincts public, personal, etc
	 */
	public static final int PUBLIC_FOLDER 			= 0;
	public static final int PERSONAL_FOLDER			= 1;
	public static final int INBOX_FOLDER			= 2;
	public static final int UNIVERSE_FOLDER			= 3;
    public static final int CONNECTION_FOLDER		= 4;

    // List of child folders
    private List<FolderInfo> _childFolders 		 = new ArrayList<FolderInfo>();
    private boolean			 _isChildFoldersInit = false;								

	// Repository access object - will be used in the retrieving child folders method...
	protected IRepositoryAccess _repoFacade 			= null;
   	protected LoginInfo			_loginInfo				= null;
   	   	
   	// Time of the last reload of the child folders
	private long				_lastChildFoldersRefreshDate = 0;
	
	
	/**
	 * Constructor... 
	 * @param repoFacade
	 * @param loginInfo
	 * @param folderId
	 * @param folderName
	 * @param folderDescription
	 */
	public FolderInfo(IRepositoryAccess 	repoFacade,
						  LoginInfo			loginInfo,
						  int				folderId,
						  String			folderCUID,
						  String			folderName,
						  String			folderLocalizedName,
						  String			folderDescription, 
						  boolean 			hasChildItems,
						  int				folderType)
	{
		// A folder built this way has no parent.
		this(null, repoFacade, loginInfo, folderId, folderCUID, folderName, folderLocalizedName, folderDescription, hasChildItems, folderType);
	}
	
	public FolderInfo(FolderInfo	 		parentFolder,
			  IRepositoryAccess		repoFacade,
			  LoginInfo				loginInfo,
			  int					folderId,
			  String				folderCUID,
			  String				folderName,
			  String  				folderLocalizedName,
			  String				folderDescription,
			  boolean 				hasChildItems,
			  int					folderType)
	{
		_id 				= folderId;
		_cuid       		= folderCUID;
		_name 				= folderName;
		_localizedName		= folderLocalizedName;
		_description  		= folderDescription;
		_parent 			= parentFolder;
		_repoFacade			= repoFacade;
		_loginInfo			= loginInfo;
		_type				= folderType;
		this._hasChildItems	= hasChildItems;
	}

	/**
	 * Free the folder structure under this folder
	 * and release the internal references
	 */
	public void free()
	{
		WILogger.debug(this, "Freeing FolderInfo:", name());

		Iterator<FolderInfo> it = _childFolders.iterator();
		while(it.hasNext())
		{
			FolderInfo folderInfo = it.next();
			if (folderInfo != null)
			{
				folderInfo.free();
				folderInfo = null;
			}
		}
		_childFolders.clear();
		// After free() this folder must not be used again: getChildFolders locks on this list, so
		// it would fail on null.
		_childFolders = null;

		this._repoFacade = null;
		this._loginInfo  = null;

		WILogger.debug(this, "Free FolderInfo", name(), "done");		
	}

	/**
	 * Return the list of the children folder.
	 * If the folder is not initialized (i.e. the data is not loaded ) then
	 * reload it...
	 * 
	 * @return List
	 * @throws WIException 
	 */
	public List<FolderInfo> getChildFolders()
	throws WIException
	{
		return getChildFolders(false);
	}

	/**
	 * Returns the list of child folders...
	 * If the folder is not initialized yet (i.e. the data is not loaded yet) then
	 * reload it...
	 * 
	 * @return List
	 * @throws WIException 
	 */
	public List<FolderInfo> getChildFolders(boolean reload)
	throws WIException
	{
		synchronized (_childFolders)
		{
			if ((!_isChildFoldersInit) || reload)
			{
				WILogger.info(this, "reloading the child items for folder id =", String.valueOf(_id));
				_childFolders.clear();
				// The flag is cleared before the call, so if getChildFolderList throws, the folder
				// stays uninitialized and the next call retries the load. The list may then hold
				// whatever was added before the failure.
				_isChildFoldersInit = false;
				// The facade writes into _childFolders itself while this lock is held, and the
				// results are read back from this same list, so it has to fill the given list and
				// not replace it.
				_repoFacade.getChildFolderList(_loginInfo, this, _childFolders);

				_isChildFoldersInit = true;
	            // Set only after a successful load. It stays 0 until the first one.
	            _lastChildFoldersRefreshDate = System.currentTimeMillis();
			}

			// A copy is returned so callers can iterate or change it without holding the lock and
			// without touching the cached list.
			return new ArrayList<FolderInfo>(_childFolders);
		}
	}

	/**
	 * Returns the timestamp of the last refresh date
	 * @return
	 */
	public long getLastChildFoldersRefreshDate()
	{
		// Locked so the 64-bit timestamp is read whole and sees the latest value written under the
		// same lock.
		synchronized (_childFolders)
		{
			return _lastChildFoldersRefreshDate;
		}
	}

	/**
	 * Returns whether the folder object is valid; always true here.
	 * @return
	 */
	public boolean isValid()
	{
		return true;
	}
}
