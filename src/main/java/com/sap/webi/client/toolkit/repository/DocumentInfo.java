/*
 * Models a repository document or document instance: metadata filled by two constructors and
 * setters, plus three lazily fetched pieces. Instances, themselves DocumentInfo objects, are
 * cached in a list whose monitor also guards the loaded flag and the refresh time, and every read
 * returns a copy. Personal and corporate category names are fetched once by document id and then
 * kept. initPath turns a list of folder names into a backslash-separated display path, renaming
 * its first element to "Public Folder" or "Favorites".
 */
package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible to model a document.
 *
 * @description This model has to be able to manage the new and old document type object.
 * New object means universe document and web intelligence document.
 * 
 * @see ItemInfo, ItemVersionInfo, BaseDocumentInfo
 */
public class DocumentInfo extends ItemInfo 
{
	//
	// data members
	//
	private IRepositoryAccess   _repoFacade = null; 
	/**
	 * Login passed to every facade call this document makes.
	 */
	private LoginInfo			_loginInfo  = null;
	/**
	 * Lock for `_isDocInstancesInit` and `_lastDocInstancesRefreshDate` as well as the instance
	 * list itself.
	 */
	private List<DocumentInfo> 	_docInstances = new ArrayList<DocumentInfo>(); 
	private boolean				_isDocInstancesInit = false; 
	private long				_lastDocInstancesRefreshDate = 0;
	private int  				_docSize    = 0;
	private String 	 			_owner		= "";
	private String 	 			_kind		= ""; 
	private String 	 			_fileExt   	= ""; 
	private boolean  			_isSchedulable = false;
	private int 				_creationDate = 0; 
	private int 				_lastUpdateDate = 0; 
	private String				_fileType;
	private int					_parentId; 
	private int 				_accessLevel; 
	private String				_path; 
	private int 				_updateTs; 
	private boolean				_isShortcut 	= false;
	private int					_instanceCount 	= 0; 
	private boolean				_hasInstance	= false; 
	private int					_instanceDate	= 0; 
	private int					_version 		= 0; // the default doc version is 0.
	/**
	 * Stays null until getPersonalCategories first runs; after that the fetched list is returned
	 * without refetching.
	 */
	private List<String> 		_personalCategories = null; 
	private List<String>		_corporateCategories = null; 
	
	//
	// contructor/destructor
	//
	
	// contructor/destructor (Repository)
	public DocumentInfo(ItemInfo parent, IRepositoryAccess repoFacade, LoginInfo loginInfo, 
						int docId, String cuid, String name, String description, String owner, int docSize,  
						int docType, int lastUpdateDate) 
	{ 
		// This constructor copies the description into the localized description too and leaves
		// `_localizedName` unset.
		_parent					= parent; 
		_id 					= docId;
		_cuid 					= cuid;
		_name 					= name; 
		_description 			= description;
		_localizedDescription 	= description;
		_hasChildItems 			= false; 
		_type 					= docType;
		_loginInfo 				= loginInfo; 
		_repoFacade 			= repoFacade; 
		_owner 					= owner;
		_docSize                = docSize;
		_lastUpdateDate         = lastUpdateDate; 
		
		// With a null parent, `_parentId` keeps its default of 0.
		if ( parent != null ) 
		{
			_parentId			= parent._id; 		
		}
	}
	
	// contructor/destructor (Repository)
	public DocumentInfo(IRepositoryAccess repoFacade, LoginInfo loginInfo, ItemInfo parent, int docId,
						String cuid, String name, String localizedName, String description, String localizedDescription, 
						boolean isLocalized, String keyword, String owner, int docSize, int docType, 
						int creationDate, int lastUpdateDate) 
	{ 
		// The fuller constructor, taking localized texts, the localized flag, keywords and the
		// creation date.
		_loginInfo 				= loginInfo; 
		_repoFacade 			= repoFacade; 
		_parent					= parent; 
		_id 					= docId;
		_cuid 					= cuid;
		_name 					= name; 
		_localizedName 			= localizedName; 
		_description 			= description; 
		_localizedDescription 	= localizedDescription; 
		_isLocalized			= isLocalized; 
		_keywords 				= keyword; 
		_hasChildItems 			= false; 
		_type 					= docType;
		_owner 					= owner;
		_docSize                = docSize;
		_creationDate 			= creationDate;
		_lastUpdateDate         = lastUpdateDate; 
		
		if ( parent != null ) 
		{
			_parentId			= parent._id; 		
		}
	
	}
	
	/**
	 * Frees each cached instance recursively, then drops the facade and login; name() is still
	 * available for the final log line.
	 */
	public void free() 
	{ 
		WILogger.debug(this, "Freeing DocumentInfo:", name() ); 
		
		Iterator<DocumentInfo> iter = _docInstances.iterator();
		while (iter.hasNext()) 
		{
			DocumentInfo info = iter.next();
			if ( info != null ) 
			{
				info.free();
				info = null; 
			}
		}
		
		_docInstances.clear(); 
		_docInstances = null;
		_owner 	= null; 
		_repoFacade = null; 
		_loginInfo 	= null;
		
		WILogger.debug(this, "Free DocumentInfo:", name(), "done" ); 

	}
	
	public int parentId()     { return _parentId; }
	public int docSize()      { return _docSize; }
	public int lastUpdateDate() { return _lastUpdateDate; }
	public String owner()     { return _owner; }   
	public String kind()      { return _kind; }    
	public String fileExt()   { return _fileExt; } 
	public boolean isSchedulable() {return _isSchedulable;}
	public boolean hasInstance()   {return _hasInstance; }
	public void setHasInstance(boolean hasInstance) {_hasInstance = hasInstance;}
	public int instanceCount() { return _instanceCount; }
	public void setInstanceCount(int instanceCount) { _instanceCount = instanceCount; }
	public int instanceDate() {return _instanceDate; }
	public void setInstanceDate(int instanceDate) { _instanceDate = instanceDate; }
	
	public List<DocumentInfo> getDocumentInstances() 
			throws WIException 
	{
		return this.getDocumentInstances(false);
	}
	
	/**
	 * Serves the cached copy unless `refresh` is true or nothing has loaded; otherwise it reloads
	 * the instances from the facade.
	 */
	public List<DocumentInfo> getDocumentInstances(boolean refresh) 
			throws WIException
	{
		synchronized( _docInstances ) 
		{
			if ( _isDocInstancesInit && !refresh ) 
			{
				return new ArrayList<DocumentInfo>(_docInstances);
			}
			
			WILogger.info(this, "reloading the document instances for document id =", String.valueOf(_id) );
			_docInstances.clear(); 
			// Clearing the flag first means a WIException from the facade leaves the cache marked
			// unloaded, so the next call retries.
			_isDocInstancesInit = false;
			_repoFacade.getDocumentInstanceList(_loginInfo, this, _docInstances);
			_isDocInstancesInit = true; 
			_lastDocInstancesRefreshDate = System.currentTimeMillis(); 
			
			return new ArrayList<DocumentInfo>(_docInstances);
		}
	}

	public long getLastDocInstancesRefreshDate() 
	{
		synchronized(_docInstances) 
		{
			return this._lastDocInstancesRefreshDate; 
		}
	}
	
	/**
	 * Fetched by document id on the first call. If the facade returns null, the next call fetches
	 * again.
	 */
	public List<String> getPersonalCategories() 
	{		
		if(null == _personalCategories)
		{			
			_personalCategories = _repoFacade.getPersonalCategoriesList(_loginInfo, (this._id));			
		}
		return _personalCategories;		
	}
	
	/**
	 * Same lazy pattern as getPersonalCategories, using the corporate category query.
	 */
	public List<String> getCorporateCategories() 
	{	
		if(null == _corporateCategories)
		{	
			_corporateCategories =  _repoFacade.getCorporateCategoriesList(_loginInfo, (this._id));
		}
		return _corporateCategories;		
	}
		
	public String fileTyppe() 		{ return _fileType; }
	public void setFileType(String fileType) { _fileType = fileType; }
	public int accessLevel()		{ return _accessLevel; }
	public void setAccessLevel(int accessLevel) { _accessLevel = accessLevel; }
	public int updateTs()			{ return _updateTs; }
	public void setUpdateTs(int updateTs)		{ _updateTs = updateTs; }
	public int creationDate()		{ return _creationDate; }
	public void setCreationDate(int creationDate)	{ _creationDate = creationDate; }
	

	public String path()			{ return _path; }
	public void setPath(String path)			{_path = path; } 

	
	/**
	 * Example: with the root public folder named "Root", ["Root","Sales","Q1"] becomes "Public
	 * Folder\Sales\Q1", while ["Home","Sales"] becomes "Favorites\Sales".
	 */
	public void initPath(List<String> path) 
	{
		StringBuilder fullPath = new StringBuilder();
		if (path != null)
		{
			Iterator<String> itText = path.iterator();
			while (itText.hasNext()) 
			{
				String folderName = itText.next();
				// A backslash goes before every element except the first, which finds the builder
				// still empty.
				if (fullPath.length()>0) 
				{
					fullPath.append("\\");
				}
				// Only the first element is checked against the root public folder's name, fetched
				// from the facade. Any first element other than that name becomes "Favorites".
				if (fullPath.length() == 0) 
				{	
					if (folderName.equals(
							_repoFacade.getRootPublicFolder(_loginInfo).name()))
					{
						folderName = "Public Folder";
					}
					else 
					{
						folderName = "Favorites";
					}
					
				}
				fullPath.append(folderName);
			}
		}
		else  
		{
			// A null list is logged and yields an empty path.
			WILogger.error(this, "Error during path initialization");
			WILogger.error(this, "Path : " + ((path != null) ? path.toString() : "Null"));
			fullPath.append("");
		}
		this._path = fullPath.toString();
	}
	
	// get the doc version 
	public int version() { return _version; }
	// set the doc version 
	public void setVersion(int version) { _version = version; }
	
	// set the isShorcut flag.
	public void setIsShortcut(boolean shortcut)  { _isShortcut = shortcut; }
	// get the isShorcut flag, if it is a shortcut or not.
	public boolean isShortcut()  				 { return _isShortcut; }

}
