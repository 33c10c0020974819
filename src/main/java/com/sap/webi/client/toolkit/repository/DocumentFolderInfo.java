/*
 * Extends a folder with four document caches: XLS data-provider files, TXT data-provider files, SO
 * documents, and one list for everything else. Each cache is filled from the repository facade on
 * demand. Load markers are millisecond times in a concurrent map, keyed by the file type's string
 * form followed by dsType. The overload without a refresh flag forces a reload when a one-shot
 * FOLDERTOUPDATE login entry names this folder's id. Getters return copies taken under the chosen
 * list's lock, and free() frees every cached document before delegating to the folder's own
 * free().
 */
package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.LoginKey;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is responsible to model a folder.
 *
 * @description A folder is an item that can have a child folder item, category and document.
 * A folder item is used for two purposes:
 * A folder item is used to store/administrate a document item
 * A folder item is also used to store a category (The system categories are physically stored on the
 * universe folders)
 * 
 * @see ItemInfo, FolderManager
 */

public class DocumentFolderInfo extends FolderInfo 
{	
	//
	// data members
	//
	private List<DocumentInfo> 	_childDocuments   = new ArrayList<DocumentInfo>(); 
	private List<DocumentInfo> 	_childXLSDocuments = new ArrayList<DocumentInfo>();
	private List<DocumentInfo> 	_childTXTDocuments = new ArrayList<DocumentInfo>();
	private List<DocumentInfo> 	_childSODocuments = new ArrayList<DocumentInfo>();
	/**
	 * The key is `fileType.toString() + dsType`. dsType is compared without case when picking a
	 * list but is appended to the key verbatim, so "xls" and "XLS" share one list yet keep
	 * separate markers.
	 */
	private Map<String, Long>	_childDocumentInit = new ConcurrentHashMap<String, Long>();
	
	//
	// constructor/destructor
	//
	public DocumentFolderInfo(FolderInfo parent, IRepositoryAccess repoFacade, LoginInfo loginInfo,  int folderId, String cuid, 
							String name, String localizedName, String description, 
							boolean hasChildItems, int type) 
	{
		super(parent, repoFacade, loginInfo, folderId, cuid, name, localizedName, description, hasChildItems, type);
	}
	
	//
	// public access
	//
	
	public List<DocumentInfo> getChildDocuments(ResourceManager.FileTypeEnum fileType, String dsType) throws WIException 
	{
		boolean refresh = false;
		// The FOLDERTOUPDATE entry must hold an integer string, otherwise parseInt throws
		// NumberFormatException. The entry is removed only when it matches this folder, so an id
		// for another folder stays until that folder is listed.
		if (_loginInfo.get(LoginKey.FOLDERTOUPDATE) != null) 
		{
			int id = Integer.parseInt(_loginInfo.getString(LoginKey.FOLDERTOUPDATE));
			if (id == this._id) 
			{
				refresh = true; 
				_loginInfo.remove(LoginKey.FOLDERTOUPDATE);
			}
		}
		return this.getChildDocuments(refresh, fileType, dsType);
	}
	
	public List<DocumentInfo> getChildDocuments(boolean refresh, ResourceManager.FileTypeEnum fileType, String dsType) throws WIException 
	{
		// The selected list doubles as the lock, so each of the four caches can load independently
		// of the others.
		List<DocumentInfo> childDocuments = getChildDocumentList(fileType, dsType);
		
		synchronized(childDocuments) 
		{
			boolean isChildDocumentsInit = isChildDocumentListInit(fileType, dsType);
			if ( isChildDocumentsInit && !refresh ) 
			{
				return new ArrayList<DocumentInfo>(childDocuments);
			}
			
			WILogger.info(this, "reloading the child documents of the folder id =", String.valueOf(_id) );
			childDocuments.clear();
			// The marker is removed before querying, so an exception from the facade leaves this
			// key unloaded and the next call retries.
			_childDocumentInit.remove(fileType.toString() + dsType);
			// CDP passes dsType through to the data-provider query. For example, CDP with "TXT"
			// fills `_childTXTDocuments`. SO uses the SO query, and every other type uses the WI
			// query.
			if (fileType == ResourceManager.FileTypeEnum.CDP) 
			{
				_repoFacade.getDataProviderFileList(_loginInfo, this, childDocuments, dsType);
			}
			else if(fileType == ResourceManager.FileTypeEnum.SO)
			{
				_repoFacade.getSODocumentList(_loginInfo, this, childDocuments);
			}
			else 
			{
				_repoFacade.getWIDocumentList(_loginInfo, this, childDocuments);
			}

			updateChildDocumentListInit(fileType, dsType);
			
			return new ArrayList<DocumentInfo>(childDocuments);
		}
	}
	
	public long getLastChildDocumentsRefreshDate(ResourceManager.FileTypeEnum fileType) 
	{
		// An empty dsType makes the key just the file type's string.
		return this.getLastChildDocumentsRefreshDate(fileType, "");
		
	}
	
	public long getLastChildDocumentsRefreshDate(ResourceManager.FileTypeEnum fileType, String dsType) 
	{
		List<DocumentInfo> childDocuments = getChildDocumentList(fileType, dsType);
		
		synchronized(childDocuments) 
		{
			String key = fileType.toString() + dsType;
			Long value = _childDocumentInit.get(key);
			if (value == null) 
				value = (long) 0;
			return value; 
		}
	}
	
	/**
	 * When fileType is CDP, dsType must be non-null because equalsIgnoreCase is called on it. For
	 * other types the `&&` short-circuits and dsType is never dereferenced here.
	 */
	protected List<DocumentInfo> getChildDocumentList(ResourceManager.FileTypeEnum fileType, String dsType) 
	{
		List<DocumentInfo> childDocuments = null;
		if ((fileType == ResourceManager.FileTypeEnum.CDP) && (dsType.equalsIgnoreCase("XLS"))) 
		{
			childDocuments = this._childXLSDocuments;
		}
		else if ((fileType == ResourceManager.FileTypeEnum.CDP) && (dsType.equalsIgnoreCase("TXT"))) 
		{
			childDocuments = this._childTXTDocuments;
		}
		else if (fileType == ResourceManager.FileTypeEnum.SO) 
		{
			childDocuments = _childSODocuments;
		}
		else 
		{
			// CDP with a dsType other than XLS or TXT also lands here, sharing the list used for
			// WI documents.
			childDocuments = this._childDocuments;
		}
		return childDocuments;
	}
	
	protected boolean isChildDocumentListInit(ResourceManager.FileTypeEnum fileType, String dsType) 
	{
		String key = fileType.toString() + dsType;
		return (_childDocumentInit.get(key) != null); 
	}
	
	protected void updateChildDocumentListInit(ResourceManager.FileTypeEnum fileType, String dsType)
	{
		String key = fileType.toString() + dsType;
		_childDocumentInit.put(key, System.currentTimeMillis());
	}
	
	@Override
	public void  free() 
	{ 
		// Each list is freed element by element and then nulled. Cleanup of the inherited folder
		// state waits until the end.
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
		
		if ( _childTXTDocuments != null ) 
		{
			Iterator<DocumentInfo> iter = _childTXTDocuments.iterator();
			while (iter.hasNext()) 
			{
				DocumentInfo info = iter.next();
				if ( info != null ) 
				{
					info.free();
					info = null; 
				}
			}
			_childTXTDocuments.clear(); 
			_childTXTDocuments = null;
		}
		
		if ( _childXLSDocuments != null ) 
		{
			Iterator<DocumentInfo> iter = _childXLSDocuments.iterator();
			while (iter.hasNext()) 
			{
				DocumentInfo info = iter.next();
				if ( info != null ) 
				{
					info.free();
					info = null; 
				}
			}
			_childXLSDocuments.clear(); 
			_childXLSDocuments = null;
		}
		
		// Runs last so that folder-level fields are released only after every cached document has
		// been freed.
		super.free();
	}

}
