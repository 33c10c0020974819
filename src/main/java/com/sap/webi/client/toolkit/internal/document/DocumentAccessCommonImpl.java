package com.sap.webi.client.toolkit.internal.document;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.rebean.wi.services.IDocumentInstanceManagementService;
import com.businessobjects.rebean.wi.services.IDocumentInstanceService;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.webi.client.toolkit.IReleasable;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;
import com.sap.webi.client.toolkit.document.IDocumentAccess;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Base for document access. Every operation goes through the core context of the LoginInfo given
 * at construction.
 */
abstract class DocumentAccessCommonImpl implements IDocumentAccess, IReleasable{
	protected Map<String, String> _options;
	
	protected LoginInfo _loginInfo;

	protected DocumentAccessCommonImpl(LoginInfo loginInfo) {
		_loginInfo = loginInfo;
	}

	/**
	 * Get Core context
	 * @return IContext instance of core context
	 */
	public IContext getCoreContext(){
		return _loginInfo.getCoreContext();
	}

	/**
	 * Free resources.
	 */
	public void free() {
		WILogger.debug(this, "Freeing RebeanProxy");

		// Runs before _loginInfo is cleared. After free, getCoreContext has no login info, so no
		// document call may follow.
		closeReportEngine();

		// free memories ...
		_loginInfo = null;

		WILogger.debug(this, "Free RebeanProxy done");
	}

	public void closeReportEngine(){
		
	}

	protected Map<String, String> getCreateDocOptions(String pvl, ReadingDirection direction) {
		// Copies the cached map so that ReadingDirection never lands in the shared _options, where
		// it would otherwise ride along on every later loadDocument call.
		Map<String, String> options = new HashMap<String, String>(getOptions(pvl));
		options.put("ReadingDirection", direction.getName()); //$NON-NLS-1$
		return options;
	}

	/**
	 * Returns the shared _options field itself, not a copy, and changes it on each call.
	 * SkipRefreshOnOpen is added once, on first use. ContentLocaleOverride is set for a non-empty
	 * pvl and removed for a null or empty one, so the previous call's locale never carries over.
	 */
	protected Map<String, String> getOptions(String pvl) {
		if (_options == null) {
			_options = new HashMap<String, String>();
			_options.put("SkipRefreshOnOpen", Boolean.TRUE.toString()); //$NON-NLS-1$
		}

		if (pvl != null && pvl.length() != 0) {
			if (pvl != null) {
				_options.put("ContentLocaleOverride", pvl); //$NON-NLS-1$
			}
		} else {
			_options.remove("ContentLocaleOverride"); //$NON-NLS-1$
		}

		return _options;
	}

	/**
	 * Open a local document.
	 * @param documentPath : local file path
	 * @return A DocumentInstance
	 */
	public DocumentInstanceWrapper openLocalDocument(String documentPath){
		// Not implemented ...

		throw new java.lang.RuntimeException("openLocalDocument() is not implemented."); //$NON-NLS-1$
	}	

	/**
	 * Open a local document with a given pvl
	 * @param pvl: the pvl to open the document with
	 * @return A DocumentInstance
	 */
	public DocumentInstanceWrapper openLocalDocument(String documentPath, String pvl) {
		// Not implemented ...

		throw new java.lang.RuntimeException("openLocalDocument() is not implemented."); //$NON-NLS-1$
	}

	public void saveDocumentToPath(DocumentInstanceWrapper document, String documentPath, Properties documentProperties, Properties securityProperties) {
		// Not implemented ...

		throw new java.lang.RuntimeException("saveDocumentToPath() is not implemented."); //$NON-NLS-1$
	}

	/**
	 * loadDocument : load a document by its id
	 * @param documentId
	 * @return A DocumentInstance
	 */
	public DocumentInstanceWrapper loadDocument(int documentId) {
		// A null pvl removes any earlier ContentLocaleOverride from the shared options.
		return loadDocument(documentId, null);
	}

	/**
	 * loadDocument : load a document by its id
	 * @param documentId
	 * @param pvl: the PVL to open the document with
	 * @return A DocumentInstance
	 */
	public DocumentInstanceWrapper loadDocument(int documentId, String pvl) {
		StringBuilder sb = new StringBuilder();
		sb.append("loadDocument - pvl : ["); //$NON-NLS-1$
		sb.append(pvl == null ? "Null" : pvl); //$NON-NLS-1$
		sb.append("]"); //$NON-NLS-1$
		WILogger.debug(this, sb.toString());

		IDocumentInstanceManagementService mngService = ServicesHelper.getDocumentInstanceManagementService();

		// Passes the shared options map, which getOptions has just adjusted for this pvl.
		IDocumentInstance doc = mngService.openDocument(this.getCoreContext(), documentId, getOptions(pvl));
		
		DocumentInstanceWrapper wrapper = new DocumentInstanceWrapper(doc, this.getCoreContext());
		// Only loaded documents get their id recorded. Wrappers from createDocument and
		// getDocumentFromStorageToken leave it unset.
		wrapper.setDocumentId(documentId);
		return wrapper;
	}

	/**
	 * createDocument : Create a new document
	 * @return A DocumentInstance
	 */
	public DocumentInstanceWrapper createDocument() {
		return createDocument(null);
	}

	/**
	 * createDocument : Create a new document
	 * @param pvl: the specified pvl to create a new document
	 * @return A DocumentInstance
	 */
	public DocumentInstanceWrapper createDocument(String pvl) {
		// Documents created without a direction default to left-to-right.
		return createDocument(pvl, ReadingDirection.LTR);
	}

	public DocumentInstanceWrapper createDocument(String pvl, ReadingDirection  direction) {
		StringBuilder sb = new StringBuilder();
		sb.append("createDocument - pvl : ["); //$NON-NLS-1$
		sb.append(pvl == null ? "Null" : pvl); //$NON-NLS-1$
		sb.append("]"); //$NON-NLS-1$
		WILogger.debug(this, sb.toString());

		IDocumentInstanceManagementService mngService = ServicesHelper.getDocumentInstanceManagementService();

		IDocumentInstance doc = mngService.newDocument(this.getCoreContext(), getCreateDocOptions(pvl, direction));

		return new DocumentInstanceWrapper(doc, this.getCoreContext());
	}
	
	public DocumentInstanceWrapper getDocumentFromStorageToken(String token){
		IDocumentInstanceManagementService mngService = ServicesHelper.getDocumentInstanceManagementService();
				
		IDocumentInstance doc = mngService.getDocumentFromStorageToken(getCoreContext(), token);
		
		return new DocumentInstanceWrapper(doc, this.getCoreContext());
	}

	/**
	 * closeDocument : Close document
	 * @param document: The document instance to be closed
	 */
	public void closeDocument(DocumentInstanceWrapper document){
		IDocumentInstanceManagementService mngService = ServicesHelper.getDocumentInstanceManagementService();

		mngService.closeDocument(this.getCoreContext(), document.getDocument());
	}

	public void saveDocument(DocumentInstanceWrapper document){
		IDocumentInstanceManagementService mngService = ServicesHelper.getDocumentInstanceManagementService();

		mngService.saveDocument(this.getCoreContext(), document.getDocument());
	}

	public void saveDocument(DocumentInstanceWrapper document,
			int destination,
			String documentName,
			Properties properties,
			List<Integer> categoryIds,
			List<Integer> userCategoryIds,
			boolean replaceExistingDocument,
			boolean includeDataWithDocument){

		IDocumentInstanceService service = ServicesHelper.getDocumentInstanceService();
		// Properties are applied to the in-memory document first, so the save that follows writes
		// them out.
		service.setDocumentProperties(this.getCoreContext(), document.getDocument(), properties);
		IDocumentInstanceManagementService mngService = ServicesHelper.getDocumentInstanceManagementService();

		mngService.saveDocument(this.getCoreContext(), document.getDocument(), destination, documentName, categoryIds, userCategoryIds, replaceExistingDocument, includeDataWithDocument);
	}

	public boolean keepAlive(DocumentInstanceWrapper document){
		IDocumentInstanceManagementService mngService = ServicesHelper.getDocumentInstanceManagementService();

		// Uses the context held by the wrapper, not this object's core context.
		return mngService.keepAlive(document.getContext(), document.getDocument());
	}
	
}
