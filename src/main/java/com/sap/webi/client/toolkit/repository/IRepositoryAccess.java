package com.sap.webi.client.toolkit.repository;

import com.sap.sharedobjects.webi.IWebISharedObjectManagementService;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;

import java.util.List;

/**
 * RepositoryAccessFacade specifies all the operations needed 
 * for accessing the repository for connections, folders, universes or webi docs.
 */
public interface IRepositoryAccess
{
	/**
	 * Log off and clean ups
	 * 
	 */
	public void free();

	/**
	 * Retrieve the root of the repository public folder tree.
	 * 
	 * @param loginInfo the login information object of the current user 
	 * @return the root of the public folder tree (FolderInfo object)
	 * @throws WIException Thrown if unable to retrieve the root object (unable to create FolderInfo)
	 */
	public DocumentFolderInfo getRootPublicFolder(LoginInfo loginInfo) throws WIException;

	/**
	 * Retrieve the root of the repository personal folder tree.
	 * @param loginInfo the login information object of the current user 
	 * @return the root of the personal folder tree (FolderInfo object)
	 * @throws WIException Thrown if unable to retrieve the root object (unable to create FolderInfo)
	 */
	public DocumentFolderInfo getRootPersonalFolder(LoginInfo loginInfo) throws WIException;

	/**
	 * Retrieve the root of the repository inbox folder.
	 * @param loginInfo the login information object of the current user 
	 * @return the inbox folder info object
	 * @throws WIException Thrown if unable to retrieve the root object (unable to create FolderInfo)
	 */
	public DocumentFolderInfo getRootInboxFolder(LoginInfo loginInfo) throws WIException;

	/**
	 * Retrieves a public folder object given its id.
	 * @param loginInfo the login information object of the current user 
	 * @param folderId an int representing the id of the folder.
	 * @return a FolderInfo object of the retrived folder,
	 * @throws WIException Thrown if unable to retrieve the folder object
	 */
	public DocumentFolderInfo getPublicFolder(LoginInfo loginInfo, int folderId) throws WIException;

	/**
	 * Retrieves a public folder object given its cuid.
	 * @param loginInfo the login information object of the current user 
	 * @param folderCuid a string representing the cuid of the folder.
	 * @return a FolderInfo object of the retrived folder,
	 * @throws WIException Thrown if unable to retrieve the folder object
	 */
	public DocumentFolderInfo getPublicFolder(LoginInfo loginInfo, String folderCuid) throws WIException;	

	/**
	 * Retrieves a personal folder object given its id.
	 * @param loginInfo the login information object of the current user 
	 * @param folderId an int representing the id of the folder.
	 * @return a FolderInfo object of the retrived folder,
	 * @throws WIException Thrown if unable to retrieve the folder object
	 */
	public DocumentFolderInfo getPersonalFolder(LoginInfo loginInfo, int folderId) throws WIException;
	
	/**
	 * Retrieves a personal folder object given its cuid.
	 * @param loginInfo the login information object of the current user 
	 * @param cuid a string representing the cuid of the folder.
	 * @return a FolderInfo object of the retrived folder,
	 * @throws WIException Thrown if unable to retrieve the folder object
	 */
	public DocumentFolderInfo getPersonalFolder(LoginInfo loginInfo, String cuid) throws WIException;	
	
	/**
	 * Retrieves an inbox folder object given its id.
	 * @param loginInfo the login information object of the current user 
	 * @param folderId an int representing the id of the folder.
	 * @return a FolderInfo object of the retrieved folder,
	 * @throws WIException Thrown if unable to retrieve the folder object
	 */
	public DocumentFolderInfo getInboxFolder(LoginInfo loginInfo, int folderId) throws WIException;
	
	/**
	 * Retrieves the list of child folders associated to a given parent folder
	 * @param loginInfo the login information object of the current user 
	 * @param parentFolder The parent folder object
	 * @param childFolderList The list of retrieved child folder info objects
	 * @throws WIException
	 */
	public void getChildFolderList(LoginInfo loginInfo, FolderInfo parentFolder, List<FolderInfo> childFolderList) throws WIException;

	/**
	 * Retrieves the list of data provider documents associated with a specified folder
	 * @param loginInfo the login information object of the current user 
	 * @param parentFolder the folder for which the documents list is retrieved
	 * @param dataProviderDocList The list of retrieved documents info objects
	 * @param dsType 
	 * @throws WIException
	 */
	public void getDataProviderFileList(LoginInfo loginInfo, DocumentFolderInfo parentFolder, List<DocumentInfo> dataProviderDocList, String dsType) throws WIException;

	/**
	 * Retrieves the list of WebI documents associated with a specified folder
	 * @param loginInfo the login information object of the current user 
	 * @param parentFolder the folder for which the documents list is retrieved
	 * @param documentList The list of retrieved documents info objects
     * @throws WIException
	 */
	public void getWIDocumentList(LoginInfo loginInfo, DocumentFolderInfo parentFolder, List<DocumentInfo> documentList) throws WIException;

	/**
	 * Retrieves the list of WebI shared objects associated with a specified folder
	 * @param loginInfo the login information object of the current user 
	 * @param parentFolder the folder for which the shared objects list is retrieved
	 * @param soList The list of retrieved shared objects info objects
     * @throws WIException
	 */
	public void getSODocumentList(LoginInfo loginInfo, DocumentFolderInfo parentFolder, List<DocumentInfo> soList) throws WIException;
	
	/**
	 * Manages the folder described by the given specification
	 * 
	 * @param loginInfo the login information object of the current user 
	 * @param itemSpecInfo the specification of the folder to be managed
	 * @return the result returned by the repository
	 * @throws WIException
	 */
	public int manageFolder(LoginInfo loginInfo, ItemSpecInfo itemSpecInfo) throws WIException;
	
	/**
	 * Get the folder path for the specified item from the repository.
	 * 
	 * @param loginInfo the login information object of the current user 
	 * @param itemCuid The item (document) cuid for which the folder path will be returned
	 * 
	 * @return The folder path of the item
	 * 
	 * @throws WIException
	 */
	public String[] getItemFolderPath(LoginInfo loginInfo, String itemCuid) throws WIException;


	/**
	 * Returns the root public category object.
	 * @param loginInfo the login information object of the current user 
	 * @return CategoryInfo - the object representing the public categories root
	 * @throws WIException
	 */
	public CategoryInfo getRootPublicCategory(LoginInfo loginInfo) throws WIException;
	
	/**
	 * Returns the root personal category object.
	 * @param loginInfo the login information object of the current user 
	 * @return CategoryInfo - the object representing the personal categories root
	 * @throws WIException
	 */	
	public CategoryInfo getRootPersonalCategory(LoginInfo loginInfo) throws WIException;
	
	/**
	 * Returns a public category given its identifier
	 * @param loginInfo the login information object of the current user 
	 * @param categoryId The category's identifier
	 * @return CategoryInfo returns object representing the requested category
	 * @throws WIException
	 */
	public CategoryInfo getPublicCategory(LoginInfo loginInfo, int categoryId) throws WIException;
	
	/**
	 * Returns a personal category given its identifier
	 * @param loginInfo the login information object of the current user 
	 * @param categoryId The category's identifier
	 * @return CategoryInfo returns object representing the requested category
	 * @throws WIException
	 */
	public CategoryInfo getPersonalCategory(LoginInfo loginInfo, int categoryId) throws WIException;
	
	/**
	 * Returns the list of child categories for a given category
	 * @param loginInfo the login information object of the current user 
	 * @param parentCategory The category for which the list of child categories is requested
	 * @param childCategoryList The output list for the child categories
	 * @throws WIException
	 */
	public void getChildCategoryList(LoginInfo loginInfo, CategoryInfo parentCategory, List<CategoryInfo> childCategoryList) throws WIException;
	
	/**
	 * Returns the list of WebI documents associated with a given category
	 * @param loginInfo the login information object of the current user 
	 * @param documents The list of WebI objects to be returned
	 * @throws WIException
	 */
	public void getWIDocumentListInCategory(LoginInfo loginInfo, CategoryInfo category, List<DocumentInfo> documents) throws WIException;

	/**
	 * Returns the list of WebI shared elements associated with a given category
	 * @param loginInfo the login information object of the current user 
	 * @param so The list of WebI shared objects to be returned
     * @throws WIException
	 */
	public void getSODocumentListInCategory(LoginInfo loginInfo, CategoryInfo category, List<DocumentInfo> so) throws WIException;
	
	/**
	 * Manages the category described by the given specification
	 * @param loginInfo the login information object of the current user 
	 * @param itemSpecInfo the specification of the category to be managed
	 * @return the result returned by the repository
	 * @throws WIException
	 */
	public int manageCategory(LoginInfo loginInfo, ItemSpecInfo itemSpecInfo) throws WIException;

	/**
	 * Retrieves the list of instances of the specified document
	 * @param loginInfo the login information object of the current user 
	 * @param doc the document for which the instances are asked for.
	 * @param instancesList the list receiving the instances
	 * @throws WIException
	 */
	public void getDocumentInstanceList(LoginInfo loginInfo, DocumentInfo doc, List<DocumentInfo> instancesList) throws WIException;

	/**
	 * Fills the given list with the documents that match the specified find spec.
	 * @param loginInfo the login information object of the current user 
	 * @param findSpec the search specification
	 * @param documents the list receiving the found documents
	 * @throws WIException
	 */
	public void findDocuments(LoginInfo loginInfo, DocumentSearchSpec findSpec, List<DocumentInfo> documents) throws WIException;
	
	/**
	 * This function performs the search of shared objects based on filters that are built from the parameters of this function.
	 * 
	 * @param loginInfo - Represents the LoginInfo object of the current user
	 * @param origin - Represents a value from the enumeration FindOrigin used to determine what folders need to be searched
	 * @param id - An array of the IDs of the folders to be checked if the origin is FindOrigin.SELECTED
	 * @param criteria - Represents a value from the enumeration FindCriteria used to determine what criteria to be used for searching the repository
	 * @param value - An object specifying what value to be used in building the criteria filter
	 * @param so - List used to return the results of the search
	 * @throws WIException
	 */
	public void findSODocuments(LoginInfo loginInfo, IWebISharedObjectManagementService.FindOrigin origin, Integer[] id, IWebISharedObjectManagementService.FindCriteria criteria, String value, List<DocumentInfo> so) throws WIException;
	
	/**
	 * This function performs the search of shared objects based on the given search specification.
	 * 
	 * @param loginInfo - Represents the LoginInfo object of the current user
	 * @param findSpec - the search specification
	 * @param documents - List used to return the results of the search
	 * @throws WIException
	 */
	public void findSODocuments(LoginInfo loginInfo, DocumentSearchSpec findSpec, List<DocumentInfo> documents) throws WIException;
	
	/**
	 * This function performs the search of custom data provider documents based on the given search specification.
	 * 
	 * @param findSpec
	 * @param cdp
	 * @param dsType
	 * @throws WIException
	 */
	public void findCustomDataProviderDocuments(LoginInfo loginInfo, DocumentSearchSpec findSpec, List<DocumentInfo> cdp, String dsType) throws WIException;
	
	/**
	 * This function imports the selected document.
	 * 
	 * @param loginInfo  - Represents the LoginInfo object of the current user
	 * @param documentId - The ID of the selected document
	 * @param desiredName - the name to give to the imported document
	 * @param overwrite - whether a document already there is overwritten
	 * @return DocumentImportStatus describing the result of the import operation
	 * @throws WIException
	 */
	public DocumentImportStatus importDocument(LoginInfo loginInfo, int documentId, String desiredName, boolean overwrite) throws WIException;
	
	/**
	 * Returns the personal categories list for a specified object
	 * @param loginInfo the login information object of the current user 
	 * @param objectId the object id of the object for which personal categories are to be asked
	 * @throws WIException
	 */
	public List<String> getPersonalCategoriesList(LoginInfo loginInfo, int objectId) throws WIException;
	
	/**
	 * Returns the corporate categories list for a specified object
	 * @param loginInfo the login information object of the current user 
	 * @param objectId the object id of the object for which corporate categories are to be asked
	 * @throws WIException
	 */
	public List<String> getCorporateCategoriesList(LoginInfo loginInfo, int objectId) throws WIException;
	
	/**
	 * The list methods above fill a list passed in by the caller. This method and the next three
	 * return their result directly. Like every other method here, they take the login information
	 * of the current user as the first argument.
	 */
	public RepositoryInfo getRepositoryInfo(LoginInfo loginInfo, int objectId) throws WIException;
	
	/**
	 * A document can be looked up by its int id or by its CUID, the same two forms getPublicFolder
	 * and getPersonalFolder accept for folders.
	 */
	public DocumentInfo getDocumentInfo(LoginInfo loginInfo, int objectId) throws WIException;
	
	/**
	 * The CUID form of the lookup above.
	 */
	public DocumentInfo getDocumentInfo(LoginInfo loginInfo, String cuid) throws WIException;
	
	/**
	 * docId is the same int document id taken by getDocumentInfo(LoginInfo, int). The ids come
	 * back as Integer objects in a list.
	 */
	public List<Integer> getRecurringInstanceIds(LoginInfo loginInfo, int docId) throws WIException;
	
	
	//**************************
	// UNIVERSE METHODS
	//**************************

	/**
	 * Retrieve the root of the repository universe folder tree.
	 * @param loginInfo the login information object of the current user 
	 * @return the root of the universe folder tree
	 * @throws WIException Thrown if unable to retrieve the root object (unable to create FolderInfo)
	 */
	public UniverseFolderInfo getRootUniverseFolder(LoginInfo loginInfo) throws WIException;

	/**
	 * Retrieve a list of the universes of the given folder.
	 * @param loginInfo the login information object of the current user 
	 * @param parentFolder folder.
	 * @param universeList stores the universe list
	 * @throws WIException
	 */
	public void getUniverseList(LoginInfo loginInfo, UniverseFolderInfo parentFolder, List<UniverseInfo> universeList) throws WIException;
	
	/**
     * Retrieve a list of the remote universes.
     * @param loginInfo the login information object of the current user 
     * @param forceRefresh to refresh cache
     * @param universeList list which stores the remote universes
     * @throws WIException
     */
	public void getAllRemoteUniverseList(LoginInfo loginInfo, boolean forceRefresh, List<UniverseInfo> universeList) throws WIException;
	
	/**
	 * Import a new or existing universe.
	 * @param loginInfo the login information object of the current user 
	 * @param cuid cuid of the universe
	 * @param name name of the universe
	 * @param id id of the universe
	 * @param parentId id of the parent folder
	 * @param universeList updated universe list
	 * @throws WIException
	 */
	public void importUniverse (LoginInfo loginInfo, String cuid, String name, int id, int parentId, List<UniverseInfo> universeList) throws WIException;	

	/**
	 * Queries the printBOMM parameters
	 * @param loginInfo the login information object of the current user 
	 * @param dbEngineName buffer passed to the repository
	 * @return the result returned by the repository
	 * @throws WIException
	 */
	public boolean printBOMMParameters(LoginInfo loginInfo, StringBuffer dbEngineName) throws WIException;	
}
