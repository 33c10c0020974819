package com.sap.webi.client.toolkit.document;

import com.businessobjects.rebean.wi.app.RebeanApp;
import com.businessobjects.rebean.wi.app.ViewingFacade;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.engine.IReportEngineContext;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.ResolutionCategory;
import com.businessobjects.rebean.wi.model.reportspec.ResolutionStrategy;
import com.businessobjects.rebean.wi.model.viewing.IHtmlImageUrlProvider;
import com.businessobjects.rebean.wi.model.viewing.INavigationState;
import com.businessobjects.rebean.wi.model.viewing.IPageSlotState;
import com.businessobjects.rebean.wi.model.viewing.IReportNavigationState;
import com.businessobjects.rebean.wi.model.viewing.IReportNode;
import com.businessobjects.rebean.wi.model.viewing.IReportState;
import com.businessobjects.rebean.wi.services.IDocumentInstanceService;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.exception.IBaseException;
import com.businessobjects.sdk.core.internal.service.CoreContext;
import com.sap.sl.dictionary.DPExpression;
import com.sap.sl.dictionary.Dictionary;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.Link;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.dictionary.service.DictionaryService;
import com.sap.sl.workspace.Workspace;
import com.sap.webi.client.toolkit.IReleasable;
import com.sap.webi.client.toolkit.SessionContext;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.reporting.DocumentHelper;
import com.sap.webi.client.toolkit.reporting.ReportElementsHelper;
import com.sap.webi.client.toolkit.repository.DocumentInfo;
import com.sap.webi.client.toolkit.repository.DocumentManager;
import com.sap.webi.client.toolkit.services.DSLServicesHelper;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Wraps one document instance with its core context, a bounded undo/redo history, its CMS identity
 * and lazily loaded navigation state. free() releases the references it holds.
 */
public class DocumentInstanceWrapper implements IReleasable 
{
	protected IDocumentInstance _document;
	protected IContext _coreContext;
	
	protected SessionContext _sessionContext;
	protected UndoRedoStack _undoRedoStack;
	protected RebeanApp _rebeanApp;
	protected String _documentPath;
	protected boolean _openedFromCMS;
	protected long _importedFileSize;
	
	/**
	 * 
	 * Document ID in the Central Management System
	 * 
	 */
	protected int _documentId;

    protected Workspace _workspace;
    protected Dictionary _dictionary;
    protected boolean _isModified;
    protected boolean _isAlreadyUpdateStrategies = false;
    protected boolean _isNewDoc;
    
	private static final int UNDOSTACK_MAX_SIZE = 10;
	
	// Whether the popup for "modifying the query" is displayed.
	public boolean m_bTDCShowModifyQueryMessage = true;

	/**
	 * 
	 * The last page index of the current report, -1 if not known.
	 * 
	 */
	protected int _lastPageIndex = -1;

	/** The last page number that has been accessed */
	protected int _lastPageViewedIndex = -1;
	
	protected INavigationState      _navigationState = null;
	protected IReportNavigationState _reportNavigationState = null;
	protected IPageSlotState _pageSlotState = null;
	
	private Collection <IBaseException> _permanentSavedErrors;
	
	/**
	 * 
	 * Constructs a DocumentInstanceWrapper object
	 * 
	 * @param doc is a reference to the DocumentInstance contained by this wrapper
	 * 
	 * @param context is a reference to the core context
	 * 
	 * 
	 */
	public DocumentInstanceWrapper(IDocumentInstance doc, IContext context)
	{
		_documentId = -1;
		_document = doc;
		_coreContext = context;
		// The undo/redo history is built with a capacity of UNDOSTACK_MAX_SIZE (10).
		_undoRedoStack = new UndoRedoStack(context, UNDOSTACK_MAX_SIZE);
		_documentPath = null;
		_openedFromCMS = false;
		// The workspace and dictionary are snapshots taken from the current document. Whenever
		// _document is replaced, as in undo() and redo(), they must be taken again, or
		// hasPromptParameters() and hasContextParameters() will read the old workspace.
		_workspace = getWorkspace();
		_dictionary = getDictionary();
		_isModified = false;
		_isNewDoc = false;
	}

	/**
	 * 
	 * Image url provider returning the image name unchanged.
	 * 
	 */
	class TestUrlProvider implements IHtmlImageUrlProvider
	{

		public String getImageUrl(IContext context, IDocumentInstance document, String imageName)
		{
			return imageName; // identity
		}

		/**
		 * The MIME type is ignored, so both overloads return the image name unchanged.
		 */
		public String getImageUrl(IContext context, IDocumentInstance document, String imageName, String mimeType)
		{
			return getImageUrl(context, document, imageName);
		}
		
	}
	
	public void setIsNewDoc(boolean isNewDoc) {
		_isNewDoc = isNewDoc;
	}
	
	public boolean isNewDoc() {
		return _isNewDoc;
	}

	/**
	 * 
	 * Returns a reference to the core context
	 * 
	 * @return Core context
	 * 
	 */
	public IContext getContext()
	{
		return _coreContext;
	}

	/**
	 * 
	 * Returns the document owned by the DocumentInstanceWrapper
	 * 
	 * @return The DocumentInstance
	 * 
	 */
	public IDocumentInstance getDocument()
	{
		return _document;
	}
	
	/**
	 * 
	 * Returns the reportMap
	 * 
	 * @return ReportMap
	 * 
	 */
	@SuppressWarnings("unchecked")
	public List<IReportNode> getReportMap() 
	{
		return (List<IReportNode>) ServicesHelper.getReportMapService().getReportMap(getContext(), getDocument());
	}
	
	/**
	 * 
	 * Returns the report structure
	 * 
	 * @return ReportStructure
	 * 
	 */
	public IRSReportStructure getReportStructure() 
	{
		return DocumentHelper.getReportStructure(getContext(), getDocument());
	}
	
	/**
	 * 
	 * Returns the report state list
	 * 
	 * @return IReportState list (one state per report)
	 * 
	 */
	@SuppressWarnings("unchecked")
	public List<IReportState> getReportList() 
	{
		List<IReportState> reportsState = (List <IReportState>) ServicesHelper.getDocumentInstanceService().getReportState(getContext(), getDocument());
		return reportsState;
	}
	
	/**
	 * 
	 * Retrieve the DocumentInstance Persistence Properties.
	 * 
	 * @return The DocumentInstance Properties object.
	 * 
	 */	
	public Properties getDocumentInstanceProperties() {
		return DocumentPropertiesHelper.getProperties(getContext(), getDocument());
	}
	
	/**
	 * 
	 * Modify the DocumentInstance Persistence Properties.
	 * 
	 */	
	public void setDocumentInstanceProperties(java.util.Properties properties)
	{
		IDocumentInstanceService d = ServicesHelper.getDocumentInstanceService();
		d.setDocumentProperties(getContext(), getDocument(), properties);
	}
	
	/**
	 * 
	 * Update a Property on the DocumentInstance.
	 * 
	 */	
	public void setDocumentInstanceProperty(String key, Object value)
	{
		Properties properties = new Properties();
		// Properties is a Hashtable, so a null key or value throws NullPointerException here. Only
		// this single entry is sent to the service.
		properties.put(key, value);
		setDocumentInstanceProperties(properties);
	}
	
	/**
	 * 
	 * DocumentInstance API Accessor
	 * 
	 */
	public RebeanApp getRebeanApp()
	{
		// A new RebeanApp is built on every call and overwrites the cached field, so it always
		// reflects the current _document.
		_rebeanApp = new RebeanApp(getContext(), _document);
		return _rebeanApp;
	}
	
	/**
	 * 
	 * Returns document name, without locale
	 * 
	 */
	public String getName()
	{
		return getDocumentInstanceProperties().getProperty("name");
	}
	
	
	/**
	 * 
	 * Returns localized document name if opened from CMS else returns the name 
	 * 
	 */
	public String getLocalizedName()
	{
		String localizedName = null;
		
		try
		{
			// The CMS lookup runs only when a session is set, the document came from CMS and it
			// has a real id. Any failure, including a null DocumentInfo, is logged and swallowed.
			if ((_sessionContext != null)&&(isOpenedFromCMS())&&(getDocumentId() != -1)) {
				DocumentManager manager = _sessionContext.getUserSession().getResourceManager().getDocumentManager();
				DocumentInfo docInfo = manager.getDocumentInfo(getDocumentId());
				localizedName = docInfo.localizedName();
			}		
		}
		catch (Exception ex) {
			WILogger.error(this, ex, "Error during retreive the LocalizedName");
		}
		
		// Falls back to the plain "name" property when the lookup was skipped, failed or returned
		// null.
		if(localizedName == null) {
			localizedName = getName();
		} 
		
		return localizedName;
	}

	/**
	 * Returns DocumentInfo object from Server
	 * @return DocumentInfo object
	 */
	public DocumentInfo getDocumentInfo()
	{
		DocumentInfo docInfo = null;
		// Returns null when there is no session, when the id is -1 or when the lookup throws.
		if ((_sessionContext != null) && (getDocumentId() != -1)) 
		{
			try 
			{
				DocumentManager manager = _sessionContext.getUserSession().getResourceManager().getDocumentManager();
				docInfo = manager.getDocumentInfo(getDocumentId());
			} 
			catch (Exception ex) 
			{
				WILogger.error(this, ex, "getDocumentInfo - Error during retrieving DocumentInfo.");
			}
		}
		return docInfo;
	}
	
	/**
	 * Returns List<Integer> of RecurringInstanceIds from server
	 * @return List<Integer>
	 */
	public List<Integer> getRecurringInstanceIds() 
	{
		List<Integer> instances = null;
		if ((_sessionContext != null) && (getDocumentId() != -1)) 
		{
			try 
			{
				DocumentManager manager = _sessionContext.getUserSession().getResourceManager().getDocumentManager();
				instances = manager.getRecurringInstanceIds(getDocumentId());
			} 
			catch (Exception ex) 
			{
				WILogger.error(this, ex, "getDocumentInfo - Error during retrieving RecurringInstancesIds.");
			}
		}
		return instances;
	}

	public void setSessionContext(SessionContext sessionContext) {
		_sessionContext = sessionContext;
	}

	public SessionContext getSessionContext() {
		return _sessionContext;
	}
	
	public void closeDocument()
	{
		// Requires setSessionContext() to have been called first. Otherwise this throws
		// NullPointerException.
		_sessionContext.closeDocument(this);
	}
	
	public UndoRedoStack getUndoRedoStack()
	{
		return _undoRedoStack;
	}
	
	public void setDocumentLocalPath(String documentPath)
	{
		_documentPath = documentPath;
	}
	
	public String getDocumentLocalPath()
	{
		return _documentPath;
	}
	
	public void setOpenedFromCMS(boolean fromCMS) {
		_openedFromCMS = fromCMS;
	}
	
	public boolean isOpenedFromCMS() {
		return _openedFromCMS;
	}
	
	/**
	 * 
	 * If documentId != -1 set openedFromCMS
	 * 
	 * @param documentId Document ID in the Central Management System
	 * 
	 */
	public void setDocumentId(int documentId) {
		// Passing -1 does not clear a previously set openedFromCMS flag.
		if ( documentId != -1 )
			setOpenedFromCMS(true);
		_documentId = documentId;
	}

	public int getDocumentId() {
		return _documentId;
	}
	
	public void setImportedFileSize(long size)
	{
		_importedFileSize = size;
	}
	
	public long getImportedFileSize()
	{
		// Returns -1 unless the document is flagged as opened from CMS, whatever size was set.
		return _openedFromCMS ? _importedFileSize : -1;
	}
	
	/**
	 * 
	 * Returns true if something has been modified since the doc was created or opened
	 * 
	 * @return true or false
	 */
	public boolean isModified() {
		return _isModified;
	}
	
	public void setIsModified(boolean isModified) {
		_isModified = isModified;
	}
	
	/**
	 * @return true if the document properties mark the document as an instance
	 */
	public boolean isInstance() {
		Properties prop = getDocumentInstanceProperties();
		Object oIsInstance = prop.get("isinstance");
		// Only the exact, case-sensitive String "true" counts. A Boolean.TRUE value would not
		// match.
		boolean isInstance = (oIsInstance != null) && oIsInstance.equals("true"); 
		return isInstance;
	}
	
	/**
	 * Saving also discards the whole undo/redo history, so no undo reaches back past a save.
	 */
	public void setDocumentSaved() {
		_isModified = false;
		_undoRedoStack.clearStack();
	}
	
	public String getCurrentReportID() {
		INavigationState navigationState = getNavigationState();
		if (navigationState != null )
			return navigationState.getSelectedReportID();
		else
			return null;
	}

	public String getCurrentReportName() {
		String reportID = getCurrentReportID();
		String reportName = null;
		if ( reportID != null )
        	reportName = ReportElementsHelper.getReportNameByRID(getContext(), getDocument(), reportID);
		else
			WILogger.warn(this, "getCurrentReportName - CurrentReportID is NULL");
        return reportName;
	}
	
	public IRSReport getCurrentReport() {
		String reportID = getCurrentReportID();
		IRSReport report = null;
		if ( reportID != null )
			report = ReportElementsHelper.getReportByRID(getContext(), getDocument(), reportID);
		else
			WILogger.warn(this, "getCurrentReport - CurrentReportID is NULL");
        return report;
	}
	
	/**
	 * 
	 * Reset info about the report's last page number
	 * 
	 */
	public void resetLastPageIndex() {
		_lastPageIndex = -1;
		_lastPageViewedIndex = -1;
	}

	/**
	 * 
	 * Updates lastPageIndex and lastPageViewedIndex from the report navigation state.
	 * 
	 */
	public void updateLastPageIndex() {
		// Expects the report navigation state to be available. The true last index is known only
		// once the engine reports the last page, while the viewed index only ever grows.
		if (getReportNavigationState().isLastPage()) {
			_lastPageIndex = getReportNavigationState().getCurrentPageIndex();
		}
		if (_lastPageViewedIndex < getReportNavigationState().getCurrentPageIndex()) {
			_lastPageViewedIndex = getReportNavigationState().getCurrentPageIndex();
		}
	}

	/**
	 * 
	 * Get the last page index of the current report (if it has already been determined)
	 * 
	 * @return last page index
	 * 
	 */
	public int getLastPageIndex() {
		return _lastPageIndex;
	}

	/**
	 * 
	 * Get the last page viewed index of the current report (if it has already been determined)
	 * 
	 * @return last page viewed index
	 * 
	 */
	public int getLastPageViewedIndex() {
		return _lastPageViewedIndex;
	}
	
	public String getLastPageLabel() {
		String lastPageLabel = "";
		// With a known last index 4 the label is "5". With only index 2 viewed it is "3+", meaning
		// at least three pages. With neither known it is empty.
		if (_lastPageIndex > -1)
		    lastPageLabel = Integer.toString(_lastPageIndex + 1);
		else if (_lastPageViewedIndex > -1)
		    lastPageLabel = Integer.toString(_lastPageViewedIndex + 1).concat("+");
		
		return lastPageLabel;
	}
	
	public void initRebeanNavigationState()
	{
		// New documents skip initialization, so the navigation getters retry on every call and
		// keep returning null.
		if (!isNewDoc())
		{
			// Refresh Navigation State of the Reportengine
			try {
				_navigationState = (INavigationState) ServicesHelper.getDocumentInstanceService().getNavigationState(getContext(), getDocument());
			} 
			catch (Exception e) {
				WILogger.error(this, e, "initRebeanNavigationState - getNavigationState");
			}
			
			// Init ReportNavigationState
			try {
				// Each step depends on the one before it. A failure is logged, and the later
				// fields are left with whatever value they already had.
				if (_navigationState != null ){
					RebeanApp rebeanApp = getRebeanApp();
					ViewingFacade viewingFacade = (ViewingFacade)rebeanApp.get(ViewingFacade.class);
					String reportID = _navigationState.getSelectedReportID();
					_reportNavigationState = viewingFacade.getReportNavigationState(reportID);
				}
			} 
			catch (Exception e) {
				WILogger.error(this, e, "initRebeanNavigationState - Init ReportNavigationState");
			}
			
			// Init PageSlotState
			try {
				if (_reportNavigationState != null ){
					_pageSlotState = _reportNavigationState.getPageSlotState();
				}
			} 
			catch (Exception e) {
				WILogger.error(this, e, "initRebeanNavigationState - Init PageSlotState");
			}
		}
	}

	public INavigationState getNavigationState()	{
		// All three getters key their lazy loading on _navigationState, so setting it to null
		// reloads all three on the next access.
		if (_navigationState == null) {
			initRebeanNavigationState();
		}
		return _navigationState;
	}

	public IReportNavigationState getReportNavigationState() {
		if (_navigationState == null) {
			initRebeanNavigationState();
		}
		return _reportNavigationState;
	}
	
	public IPageSlotState getPageSlotState() {
		if (_navigationState == null) {
			initRebeanNavigationState();
		}
		return _pageSlotState;
	}

	/**
	 * 
	 * Creates a new UndoRedoStackElem from given parameters and adds it to _undoRedoStack
	 * 
	 * @param newState url command string
	 * @param storageToken Valid StorageToken (if null, get latest StorageToken from server using Rebean core api)
	 */
	public void addUndoableState(String newState, String storageToken) {
		
		WILogger.debug(this, "DocumentInstanceWrapper.addUndoableState (", newState, ")");
		
		// Any undoable change marks the document modified until setDocumentSaved() is called.
		if (!_isModified)
			_isModified = true;
		
		if (storageToken != null) {
			// A token the server rejects is replaced by the document's current token from the
			// server, as is a null token.
			if (!isStorageTokenValid(storageToken)) {
				WILogger.warn(this, "addUndoableState - The storageToken is not valid.");
				storageToken = null;
			} 
		}
		
		if (storageToken == null) {
			storageToken = ServicesHelper.getDocumentInstanceManagementService().getStorageToken(getContext(), getDocument());
		}
		
		UndoRedoStackElem elem = new UndoRedoStackElem(storageToken, newState);
		_undoRedoStack.pushUndo(elem);
		// A new edit invalidates the redo branch, which keeps the history linear.
		_undoRedoStack.clearRedoStack();
	}
	
	
	public void undo() {
		String currentStorageToken = ServicesHelper.getDocumentInstanceManagementService().getStorageToken(getContext(), getDocument());
		// The current server token is handed to the stack with an empty state string. The document
		// is then replaced by the one restored from the token of the returned element.
		UndoRedoStackElem currentUndoRedoStackElem  = new UndoRedoStackElem(currentStorageToken, "");
		UndoRedoStackElem oldUndoRedoStackElem = _undoRedoStack.popUndo(currentUndoRedoStackElem);
		_document = ServicesHelper.getDocumentInstanceManagementService().getDocumentFromStorageToken(getContext(), oldUndoRedoStackElem.getStorageToken());
		// Derived state must follow the swapped document. Nulling _navigationState forces the
		// navigation, report navigation and page-slot states to reload lazily.
		_workspace = getWorkspace();
		_dictionary = getDictionary();
		_navigationState = null;
	}
	
	public void redo() {
		String currentStorageToken = ServicesHelper.getDocumentInstanceManagementService().getStorageToken(getContext(), getDocument());
		UndoRedoStackElem currentUndoRedoStackElem  = new UndoRedoStackElem(currentStorageToken, "");
		UndoRedoStackElem oldUndoRedoStackElem = _undoRedoStack.popRedo(currentUndoRedoStackElem);
		// Same refresh sequence as undo(). Keep the two methods in step.
		_document = ServicesHelper.getDocumentInstanceManagementService().getDocumentFromStorageToken(getContext(), oldUndoRedoStackElem.getStorageToken());
		_workspace = getWorkspace();
		_dictionary = getDictionary();
		_navigationState = null;
	}
	
	protected boolean isStorageTokenValid(String storageToken) {
		if (storageToken != null)
			return ServicesHelper.getDocumentInstanceManagementService().isStorageTokenValid(getContext(), storageToken);
		else
			return false;
	}
	
	
	/**
	 * Returns the Rebean context.
	 */
	protected IReportEngineContext getRebeanContext() {
		IReportEngineContext reportEngine = (IReportEngineContext)CoreContext.getSubContext(getContext(), IReportEngineContext.class);
		return reportEngine;
	}
	
    /**
     * Get the DSL workspace of the document. 
     * @return the DSL Workspace
     */
    protected Workspace getDSLWorkspace() {
    	return ServicesHelper.getDocumentInstanceService().getWorkspace(getContext(), getDocument());
    }
    
    /**
     * Gets the DSL dictionary of the document workspace. 
     */
    protected Dictionary getDSLDictionary() {
        DictionaryService dictService = DSLServicesHelper.getDictionaryService(getContext());
        return dictService.getDictionary(getWorkspace());
    }
    
    public Workspace getWorkspace() {
    	return getDSLWorkspace();
    }
    
	protected Dictionary getDictionary() {
		return getDSLDictionary();
	}
    
	public DictionaryExpression getDictionaryExpressionByName(String name)
	{
		// Lookup order is data provider expressions, then variables, then links, and the first
		// name match wins. Returns null when nothing matches. A null name throws
		// NullPointerException. Each getDictionary() call queries the dictionary service again.
		for(String dataProviderIdentifier : getDictionary().getExpressions().keySet())
		{
			List<DPExpression> expressions = getDictionary().getExpressions().get(dataProviderIdentifier);
			for (DPExpression expression : expressions)
				if (name.equals(expression.getName()))
				{
					return expression;
				}
		}
		for (Variable variable : getDictionary().getVariables())
			if (name.equals(variable.getName()))
				return variable;
		for (Link link : getDictionary().getLinks())
			if (name.equals(link.getName()))
				return link;
		return null;
	}
	
	public void cancelPrinting()
	{
		ServicesHelper.getDocumentInstanceManagementService().cancel(getContext(), getDocument());
	}
	
	/**
	 * Update the resolution strategy.
	 */
	public void updateStrategies() 
	{
		// Runs once per wrapper. The flag is set after the put, so an exception from the service
		// leaves it unset for a later retry.
		if ( !_isAlreadyUpdateStrategies)
		{
			Map<ResolutionCategory,ResolutionStrategy> strategies = ServicesHelper.getReportSpecService().getResolutionStrategies(getDocument());
			strategies.put(ResolutionCategory.ALERTER_NOTINDICTIONARY, ResolutionStrategy.ALERTER_NOTINDICTIONARY_REMOVEFROMDOC);
			_isAlreadyUpdateStrategies = true;
		}
	}
	
	/**
	 * @return collection of permanent validation errors
	 */
	public Collection<IBaseException> getPermanentSavedErrors()
	{
		if (_permanentSavedErrors == null)
		{
			// Created on first access. Insertion order is kept, and errors that are equal to an
			// existing one are not added twice.
			_permanentSavedErrors = new LinkedHashSet<IBaseException>(); 
		}
		return _permanentSavedErrors;
	}


	/**
	 * Free the DocumentInstanceWrapper
	 */
	public void free()
	{
		// After this, methods that use the context or the document will fail. The session context
		// and cached navigation states are left as they are.
		_document = null;
		_coreContext = null;
		_undoRedoStack.free();
		_rebeanApp = null;
		_workspace = null;
		_dictionary = null;
	}
	
	/**
	 * 
	 * @return true if the workspace has prompt parameters
	 */
	public boolean hasPromptParameters()
	{
		// Uses the cached _workspace, not a fresh query, so it reflects the workspace captured at
		// construction or at the last undo/redo.
		boolean hasPrompt = DocumentHelper.hasPromptParameters(getContext(), _workspace);
		return hasPrompt;
	}
	
	/**
	 * 
	 * @return true if the workspace has context parameters
	 */
	public boolean hasContextParameters()
	{
		boolean hasContexts = DocumentHelper.hasContextParameters(getContext(), _workspace);
		return hasContexts;
	}
}
