/*
 * Binds one LoginInfo to an IRepositoryAccess facade and forwards each document operation (import,
 * search, document and repository lookup, recurring instance ids) to it along with that login
 * info. The constructor sets both references and free() clears them, so the other methods must be
 * called before free().
 */
package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.internal.repository.RepositoryAccessCommonImpl;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible to manage document related operations.
 */
public class DocumentManager
{
	/**
	 * Every public method except free() delegates its work to this facade.
	 */
	private IRepositoryAccess 	_repoFacade = null;
	private LoginInfo			loginInfo;

	public DocumentManager(LoginInfo loginInfo, IRepositoryAccess repositoryFacade)
	{
		this._repoFacade = repositoryFacade;
		this.loginInfo = loginInfo;
	}

	/**
	 * Release the internal references
	 */
	public void free()
	{
		WILogger.debug(this, "Freeing DocumentManager");

		// Once this is cleared, any delegating method dereferences a null facade and throws
		// NullPointerException.
		this._repoFacade = null;
		this.loginInfo = null;

		WILogger.debug(this, "Free DocumentManager done");
	}
	
	public DocumentImportStatus importDocument (final int docId, final String docName, final boolean overwrite) throws WIException {
		return (_repoFacade.importDocument(loginInfo, docId, docName, overwrite));
	}
	
	/**
	 * Find all documents by specified "findSpec" object.
	 * 
	 * @param findSpec
	 * @return List
	 * @throws WIException 
	 */
	public List<DocumentInfo> findDocuments(DocumentSearchSpec findSpec, ResourceManager.FileTypeEnum fileType, String dsType)
			throws WIException {
				WILogger.info(this, "finding documents...");

				// Initialize the list of found documents
				List<DocumentInfo> documents = new ArrayList<DocumentInfo>();

				// Search according to the requested file type
				if ((_repoFacade != null) && (_repoFacade instanceof RepositoryAccessCommonImpl)){
					// Routing by file type happens only for RepositoryAccessCommonImpl. CDP uses
					// the custom data provider search with dsType, SO uses the SO search, and any
					// other value, including null, falls back to the generic search.
					if(fileType==ResourceManager.FileTypeEnum.CDP)
					_repoFacade.findCustomDataProviderDocuments(loginInfo,findSpec,documents,dsType);
					else if(fileType==ResourceManager.FileTypeEnum.SO)
					_repoFacade.findSODocuments(loginInfo,findSpec,documents);
					else
					_repoFacade.findDocuments(loginInfo, findSpec, documents);
				}
				else{	
				// Other facade implementations ignore fileType and dsType.
				_repoFacade.findDocuments(loginInfo, findSpec, documents);
				}
				
				// The facade fills the list in place, so a search with no matches returns an empty
				// list rather than null.
				WILogger.info(this, "found documents count = " + documents.size());
				return documents;
			}
	
	public DocumentInfo getDocumentInfo (final int docId) throws WIException {
		WILogger.info(this, "get document info");
		return (_repoFacade.getDocumentInfo(loginInfo, docId));
	}
	
	/**
	 * Same lookup as the numeric overload, keyed by CUID string instead.
	 */
	public DocumentInfo getDocumentInfo (final String cuid) throws WIException {
		WILogger.info(this, "get document info");
		return (_repoFacade.getDocumentInfo(loginInfo, cuid));
	}
	
	public RepositoryInfo getRepositoryInfo (final int docId) throws WIException {
		WILogger.info(this, "get repository info");
		return (_repoFacade.getRepositoryInfo(loginInfo, docId));
	}
	
	public List<Integer> getRecurringInstanceIds(int docId) throws WIException{
		WILogger.info(this, "get recurring instances info");
		return (_repoFacade.getRecurringInstanceIds(loginInfo, docId));		
	}
}
