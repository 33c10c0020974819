/*
 * Abstract base for repository access that answers queries about folders, categories, documents,
 * document instances, universes, shared objects and CDP files. Most methods build a request
 * object, send it through getWebIEngine().processRequest under the login's core context, and
 * decode the flat string map of the MapServerResponse into info objects. That map uses keys such
 * as Folder[2].name for list entries, Folder.name for a single object, and Folder[].length for the
 * entry count. Some listings call IRepositoryService or IWebISharedObjectManagementService instead
 * of the engine. Folder, category and document info objects receive this instance and the login
 * info.
 */
package com.sap.webi.client.toolkit.internal.repository;

import com.businessobjects.rebean.wi.model.repository.IDocumentInfo;
import com.businessobjects.rebean.wi.server.user.requests.AllUniverseListRequest;
import com.businessobjects.rebean.wi.server.user.requests.CategoryInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.ChildCategoryListRequest;
import com.businessobjects.rebean.wi.server.user.requests.ChildFolderListRequest;
import com.businessobjects.rebean.wi.server.user.requests.DocumentInstanceListRequest;
import com.businessobjects.rebean.wi.server.user.requests.FindDataProvidersRequest;
import com.businessobjects.rebean.wi.server.user.requests.FindDocumentsRequest;
import com.businessobjects.rebean.wi.server.user.requests.FolderInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.GetDataProviderFileListRequest;
import com.businessobjects.rebean.wi.server.user.requests.ImportDocumentRequest;
import com.businessobjects.rebean.wi.server.user.requests.ImportUniverseRequest;
import com.businessobjects.rebean.wi.server.user.requests.ManageCategoryRequest;
import com.businessobjects.rebean.wi.server.user.requests.ManageFolderRequest;
import com.businessobjects.rebean.wi.server.user.requests.ParentFolderListRequest;
import com.businessobjects.rebean.wi.server.user.requests.RootCategoryInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.RootFolderInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.UniverseListRequest;
import com.businessobjects.rebean.wi.server.user.requests.WIDocumentInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.WIDocumentListInCategoryRequest;
import com.businessobjects.rebean.wi.services.IRepositoryService;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.server.internal.MapServerResponse;
import com.sap.sharedobjects.component.webi.IWebISharedObjectInfo;
import com.sap.sharedobjects.webi.IWebISharedObjectManagementService;
import com.sap.webi.client.toolkit.IReleasable;
import com.sap.webi.client.toolkit.IWebIEngine;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.repository.CategoryInfo;
import com.sap.webi.client.toolkit.repository.DocumentFolderInfo;
import com.sap.webi.client.toolkit.repository.DocumentImportStatus;
import com.sap.webi.client.toolkit.repository.DocumentInfo;
import com.sap.webi.client.toolkit.repository.DocumentSearchSpec;
import com.sap.webi.client.toolkit.repository.FolderInfo;
import com.sap.webi.client.toolkit.repository.IRepositoryAccess;
import com.sap.webi.client.toolkit.repository.ItemInfo;
import com.sap.webi.client.toolkit.repository.ItemSpecInfo;
import com.sap.webi.client.toolkit.repository.RepositoryInfo;
import com.sap.webi.client.toolkit.repository.UniverseFolderInfo;
import com.sap.webi.client.toolkit.repository.UniverseInfo;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.sharedobjects.SharedObjectsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of IRepositoryAccess interface
 *
 */
public abstract class RepositoryAccessCommonImpl implements IRepositoryAccess, IReleasable {
	
	/**
	 * The engine that carries server requests; the constructor sets it once, and every
	 * processRequest call in this class reads it through getWebIEngine rather than directly.
	 */
	IWebIEngine _webiEngine;
	
	/**
	 * These pieces build response keys. A list entry is read as prefix + "[" + index + "]." +
	 * field, and a single object is read as prefix + "." + field; for example prefix Folder, index
	 * 2 and field name give Folder[2].name, while index -1 gives Folder.name.
	 */
	protected static final String BRACKETSTART = "[" ; //$NON-NLS-1$
	protected static final String DOT = "." ; //$NON-NLS-1$
	protected static final String BRACKETDOT = "]." ; //$NON-NLS-1$
	/**
	 * Prefixes that name the object kinds in response keys; each is joined with the bracket and
	 * dot pieces above or with a "[].length" suffix to form lookup keys.
	 */
	protected static final String CATEGORY = "Category" ; //$NON-NLS-1$
	protected static final String UNIVERSE = "Universe" ; //$NON-NLS-1$
	protected static final String UNIVERSEBRACKET = "Universe[" ; //$NON-NLS-1$
	protected static final String FOLDER = "Folder" ; //$NON-NLS-1$
	protected static final String DOCUMENTINSTANCE = "DocumentInstance" ; //$NON-NLS-1$
	protected static final String WIDOCUMENT = "WIDocument" ; //$NON-NLS-1$
	protected static final String CDPDOCUMENT = "DataProviderFile"; //$NON-NLS-1$
	
	/**
	 * Field names appended after a prefix. They must match the server's attribute keys exactly: a
	 * wrong key makes the map lookup return null, and the parsers then quietly yield null strings,
	 * -1 ints or false booleans instead of failing.
	 */
	protected static final String NAME = "name" ; //$NON-NLS-1$
	protected static final String LOCALIZEDNAME = "localizedName" ; //$NON-NLS-1$
	protected static final String ID = "id" ; //$NON-NLS-1$
	protected static final String CUID = "cuid" ; //$NON-NLS-1$
	protected static final String PARENTID = "parentId" ; //$NON-NLS-1$
	protected static final String DESCRIPTION = "description" ; //$NON-NLS-1$
	protected static final String KEYWORDS = "keywords" ; //$NON-NLS-1$
	protected static final String LOCALIZEDDESCRIPTION = "localizedDescription" ; //$NON-NLS-1$
	/**
	 * Evaluates to "type.value_", so a folder or category type is read from a key such as
	 * Folder[0].type.value_ or Category.type.value_.
	 */
	protected static final String TYPEVALUE = "type" + DOT + "value_" ; //$NON-NLS-1$ //$NON-NLS-2$
	protected static final String STATUS = "status" ; //$NON-NLS-1$
	protected static final String PATH = "path" ; //$NON-NLS-1$
	protected static final String REVISION = "revision" ; //$NON-NLS-1$
	protected static final String OWNER = "owner" ; //$NON-NLS-1$
	protected static final String RUNBY = "runBy" ; //$NON-NLS-1$
	protected static final String DOCSIZE = "docSize" ; //$NON-NLS-1$
	/**
	 * CDP file entries carry their size under "size" rather than the "docSize" used for documents,
	 * which is why getDocumentInfoFromDataProviderFileList reads this key instead of DOCSIZE.
	 */
	protected static final String DOCSIZECDP = "size" ; //$NON-NLS-1$
	protected static final String LASTUPDATEDATE = "lastUpdateDate" ; //$NON-NLS-1$
	protected static final String HASINSTANCE = "hasInstance" ; //$NON-NLS-1$
	protected static final String INSTANCECOUNT = "instanceCount" ; //$NON-NLS-1$
	protected static final String INSTANCETIME = "instanceTime" ; //$NON-NLS-1$
	protected static final String ISLOCALIZED = "isLocalized" ; //$NON-NLS-1$
	protected static final String UNIVERSEIE  = "universeIE" ; //$NON-NLS-1$
	/**
	 * Evaluates to "univType.value_"; getUniverseInfo reads it and turns it into a
	 * UniverseInfo.Type through extractUniverseType.
	 */
	protected static final String UNIVTYPEVALUE = "univType" + DOT + "value_" ; //$NON-NLS-1$ //$NON-NLS-2$
	protected static final String HASCHILDITEMS = "hasChildItems" ; //$NON-NLS-1$
	
	/**
	 * Count keys for the lists in a reply, each shaped like WIDocument[].length. The listing
	 * methods read one of them to learn how many indexed entries to parse; a missing or empty
	 * value counts as zero entries.
	 */
	protected static final String WIDOCUMENTLENGTH = WIDOCUMENT + "[]" + DOT + "length"; //$NON-NLS-1$ //$NON-NLS-2$
	protected static final String CDPDOCUMENTLENGTH = CDPDOCUMENT + "[]" + DOT + "length"; //$NON-NLS-1$ //$NON-NLS-2$
	protected static final String SODOCUMENTLENGTH = "SharedObject" + "[]" + DOT + "length"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	protected static final String CATEGORYLENGTH = CATEGORY + "[]" + DOT + "length"; //$NON-NLS-1$ //$NON-NLS-2$
	protected static final String FOLDERLENGTH = FOLDER + "[]" + DOT + "length"; //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Built from "Universe[" plus "]" plus ".length", so it also comes out as Universe[].length,
	 * the same shape as the other count keys.
	 */
	protected static final String UNIVERSELENGTH = UNIVERSEBRACKET + "]" + DOT + "length"; //$NON-NLS-1$
	protected static final String DOCUMENTINSTANCELENGTH = DOCUMENTINSTANCE + "[]" + DOT + "length"; //$NON-NLS-1$ //$NON-NLS-2$
	
	/**
	 * Keys under WIDocument that getCategoriesInfo reads as two lists of category ids, each entry
	 * holding its number under the "value" field, for example
	 * WIDocument.favoritesCategoryIds[0].value.
	 */
	protected static final String FAVORITESCATEGORIES =  "favoritesCategoryIds" ; //$NON-NLS-1$
	protected static final String CORPORATECATEGORIES =  "corporateCategoryIds" ; //$NON-NLS-1$
	protected static final String CATEGORYVALUE =  "value" ; //$NON-NLS-1$
	
	// CDP properties
	protected static final String TYPE = "type"; //$NON-NLS-1$
	/**
	 * Creation is looked up first under creationTime and then under creationDate when the first
	 * gives -1; both document parsers apply this order.
	 */
	protected static final String CREATIONTIME = "creationTime"; //$NON-NLS-1$
	protected static final String CREATIONDATE = "creationDate"; //$NON-NLS-1$
	protected static final String UPDATETS = "updateTs"; //$NON-NLS-1$
	protected static final String ACCESSLEVEL = "accessLevel"; //$NON-NLS-1$
	/**
	 * A full key fragment for the universe provider sub type; getUniverseInfo appends it straight
	 * after the entry prefix, giving for example Universe[0].univResourceProviderType.value_.
	 */
	protected static final String PROVIDERTYPE = "univResourceProviderType.value_";  //$NON-NLS-1$
	
	/** Status mask used when listing document instances */
	int SUCCESS_SCHEDULE_STATUS = 2 ;
	
	/**
	 * Document type codes. Every caller in this class that parses WIDocument or DocumentInstance
	 * entries passes WEBI_DOCTYPE as the document type, and getWIDocumentList does the same for
	 * repository service results.
	 */
	public static final int WEBI_DOCTYPE = 1;
    public static final int XLS_DOCTYPE = 2;
    public static final int TXT_DOCTYPE = 3;
    public static final int SO_DOCTYPE = 4;
    public static final int ALL_DOCTYPE  = 5;
    
    /**
     * Data source names compared case-insensitively with the dsType argument of the CDP methods,
     * so "xls" or "Txt" also match; any other string selects file type 0.
     */
    String XLS = "XLS";
    String TXT = "TXT";
	
	/**
	 * Constructor
	 * 
	 * @param webiEngine
	 */
	public RepositoryAccessCommonImpl(IWebIEngine webiEngine) {
		// The engine is stored without a check; a null engine only shows up when a request method
		// calls processRequest, and the resulting NullPointerException is then wrapped into a
		// WIException by that method's generic catch.
		_webiEngine = webiEngine;
	}
	
	/**
	 * Returns IWebIEngine instance
	 * @return
	 */
	protected IWebIEngine getWebIEngine() {
		return _webiEngine;
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#findDocuments(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.DocumentSearchSpec, java.util.List)
	 */
	public void findDocuments(LoginInfo loginInfo, DocumentSearchSpec spec, List<DocumentInfo> list) throws WIException {
		// Copies every search setting from the spec onto the request unchanged, so the spec's
		// values must already follow the request's own conventions; the engine sends the request
		// under the login's core context and the reply arrives as a flat attribute map.
		WILogger.info(this, "Searching documents"); //$NON-NLS-1$
		
		try {
			FindDocumentsRequest request = new FindDocumentsRequest();
			request.setWithACL(spec.getWithACL());
			request.setSelectTop(spec.getSelectTop());
			request.setDocTypeMask(spec.getDocTypeMask());
			request.setAncestorId(spec.getAncestorId());
			request.setFindCriteria(spec.getFindCriteria());
			request.setWhereClauseId(spec.getWhereClauseId());
			request.setWhereClauseCond(spec.getWhereClauseCond());
			request.setWhereClauseValue(spec.getWhereClauseValue());
			request.setCategIds(spec.getCategIds());
			
			// The cast assumes the engine answers this request with a MapServerResponse; another
			// response type raises ClassCastException, which the generic catch below turns into a
			// WIException.
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
		
			// Add the found documents to the list
			String length = responseAttributes.get(WIDOCUMENTLENGTH);
			// A missing or empty count leaves docCount at 0 so nothing is added; a non-numeric
			// count throws NumberFormatException, which ends in the generic catch and is wrapped.
			int docCount = 0;
			if (length != null && length.length() > 0) {
				docCount = Integer.parseInt(length);
			}
			for (int i = 0; i < docCount; i++) {
				// Index i selects keys WIDocument[i].*; isInstance false keeps the WIDocument
				// prefix, and the null parent means the found documents carry no parent item.
				DocumentInfo doc = getDocumentInfo(loginInfo, false, null, responseAttributes,WEBI_DOCTYPE, i);
				WILogger.info(this, "Found document", doc.name()); //$NON-NLS-1$
				// Results are appended, so documents already in the caller's list stay in front of
				// the ones found here.
				list.add(doc);
			}
			
			// The size logged is that of the whole list, which counts any entries the caller put
			// in before this call, not only the documents found now.
			if (list.size() > 0) {
				WILogger.info(this, "Search documents succeeded, found", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "No document was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error on search document", e.getMessage());
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error on search document", ex.getMessage());
			throw WIExceptionFactory.create(ex);
		}
		
	}

	/**
	 * Searches shared object documents and adds them to the given list
	 * @param loginInfo
	 * @param origin search in folders or in categories
	 * @param originIds ids of the folders or categories to search in
	 * @param criteria property the pattern is matched against
	 * @param criteriaPattern pattern to match; null matches everything
	 * @param list list receiving the found documents
	 * @throws WIException
	 */
	public void findSODocuments(LoginInfo loginInfo, IWebISharedObjectManagementService.FindOrigin origin, Integer[] originIds, IWebISharedObjectManagementService.FindCriteria criteria, String criteriaPattern, List<DocumentInfo> list) throws WIException {
		// Unlike findDocuments, this search goes to the shared object management service rather
		// than through the engine, passing the login's core context directly.
		WILogger.info(this, "Searching documents"); //$NON-NLS-1$
		try {
			IContext coreContext = loginInfo.getCoreContext();
			IWebISharedObjectManagementService service = ServicesHelper.getWebISharedObjectManagementService();
			
			// The pattern is wrapped in % signs before it is sent; for example "sales" becomes
			// "%sales%", and a null pattern becomes the lone "%".
			if (criteriaPattern == null) {
				criteriaPattern = "%"; //$NON-NLS-1$
			} else {
				criteriaPattern = "%" + criteriaPattern + "%"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			// The final argument is true here, whereas the folder and category listings further
			// down pass false with the same service call.
			List<IWebISharedObjectInfo> soList = service.find(coreContext, origin, originIds, criteria, criteriaPattern, true);
			for (IWebISharedObjectInfo soInfo : soList) {
				// The path of each shared object is retrieved on the service before the object is
				// handed to SharedObjectsHelper, so conversion happens after that step; with n
				// results this costs n extra service calls.
				service.retrieveSharedObjectPath(coreContext, soInfo);
				// No parent item is passed here, unlike getSODocumentList and
				// getSODocumentListInCategory, which supply the folder or category.
				DocumentInfo doc = SharedObjectsHelper.getDocumentInfo(soInfo, loginInfo, this);
				WILogger.info(this, "Adding document", doc.name()); //$NON-NLS-1$
				list.add(doc);
			}
			
			if (list.size() > 0) {
				WILogger.info(this, "Retrieve SO files succeeded :", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				WILogger.info(this, "No SO document was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error on search document", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, ex, "Error on search document", ex.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(ex);
		}
	}

	/**
	 * Searches shared object documents using a document search specification
	 * @param loginInfo
	 * @param spec search specification
	 * @param list list receiving the found documents
	 * @throws WIException
	 */
	public void findSODocuments(LoginInfo loginInfo, DocumentSearchSpec spec, List<DocumentInfo> list) throws WIException {
		// find criteria 1 searches in categories, anything else in folders
		IWebISharedObjectManagementService.FindOrigin origin = spec.getFindCriteria() == DocumentSearchSpec.FIND_BY_FAVORITE_CATEGORY
				? IWebISharedObjectManagementService.FindOrigin.CATEGORY
				: IWebISharedObjectManagementService.FindOrigin.FOLDER;
		// The search origin is a one-element array holding the spec's ancestor id, read as a
		// folder id or a category id depending on the origin chosen above.
		Integer[] originIds = {spec.getAncestorId()};
		
		IWebISharedObjectManagementService.FindCriteria criteria = null;
		// The keyword, name and description where clause ids select the matching criteria; any
		// other id falls back to NAME, so a search on another field still runs, as a name search.
		switch (spec.getWhereClauseId()) {
			case DocumentSearchSpec.eSI_KEYWORD:
				criteria = IWebISharedObjectManagementService.FindCriteria.KEYWORD;
			break;
			case DocumentSearchSpec.eSI_NAME:
				criteria = IWebISharedObjectManagementService.FindCriteria.NAME;
			break;
			case DocumentSearchSpec.eSI_DESCRIPTION:
				criteria = IWebISharedObjectManagementService.FindCriteria.DESCRIPTION;
			break;
			default:
				criteria = IWebISharedObjectManagementService.FindCriteria.NAME;
			break;
		}
		
		// The raw value goes to the other overload, which adds the % wildcards; a null value there
		// becomes "%".
		String criteriaPattern = spec.getWhereClauseValue();
		findSODocuments(loginInfo, origin, originIds, criteria, criteriaPattern, list);
	}

	/**
	 * Searches custom data provider files and adds them to the given list
	 * @param loginInfo
	 * @param spec search specification
	 * @param list list receiving the found documents
	 * @param dsType data source type ("XLS", "TXT" or any other value for all)
	 * @throws WIException
	 */
	public void findCustomDataProviderDocuments(LoginInfo loginInfo, DocumentSearchSpec spec, List<DocumentInfo> list, String dsType) throws WIException {
		// Sends the same search settings as findDocuments but as a FindDataProvidersRequest, and
		// reads the found entries under DataProviderFile[i] instead of WIDocument[i].
		WILogger.info(this, "Searching documents"); //$NON-NLS-1$
		
		try {
			FindDataProvidersRequest request = new FindDataProvidersRequest();
			request.setWithACL(spec.getWithACL());
			request.setSelectTop(spec.getSelectTop());
			request.setDocTypeMask(spec.getDocTypeMask());
			request.setAncestorId(spec.getAncestorId());
			request.setFindCriteria(spec.getFindCriteria());
			request.setWhereClauseId(spec.getWhereClauseId());
			request.setWhereClauseCond(spec.getWhereClauseCond());
			request.setWhereClauseValue(spec.getWhereClauseValue());
			request.setCategIds(spec.getCategIds());
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			String length = responseAttributes.get(CDPDOCUMENTLENGTH);
			int docCount = 0;
			// dsType is dereferenced by equalsIgnoreCase, so it must not be null. "XLS" maps to 1,
			// "TXT" to 2 and anything else to 0; here the code is only stamped as the type of each
			// parsed DocumentInfo and is not sent with the request.
			int cdpFileType = -1;
			if(dsType.equalsIgnoreCase(XLS))
			{
				cdpFileType = 1;
			}
			else if(dsType.equalsIgnoreCase(TXT))
			{
				cdpFileType = 2;
			}
			else
			{
				cdpFileType = 0;
			}
			if (length != null && length.length() > 0) {
				docCount = Integer.parseInt(length);
			}
			for (int i = 0; i < docCount; i++) {
				// isInstance false keeps the DataProviderFile prefix, so entry i is read from keys
				// such as DataProviderFile[i].name, and the null parent leaves the documents
				// without a parent item.
				DocumentInfo doc = getDocumentInfoFromDataProviderFileList(loginInfo, false, null, responseAttributes, cdpFileType, i);
				WILogger.info(this, "Adding document", doc.name()); //$NON-NLS-1$
				list.add(doc);
			}
			
			if (list.size() > 0) {
				WILogger.info(this, "Search documents succeeded, found", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "No document was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error on search document", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error on search document", ex.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getChildCategoryList(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.CategoryInfo, java.util.List)
	 */
	public void getChildCategoryList(LoginInfo loginInfo, CategoryInfo parent, List<CategoryInfo> list) throws WIException {
		// The log line tolerates a null parent, but the request needs parent.id() and
		// parent.getType(), so parent must be non-null for the call to get past the first step.
		WILogger.info(this, "Retrieving child categories from", parent != null ? parent.name() : "(parent category is null)"); //$NON-NLS-1$ //$NON-NLS-2$
		
		try {
			ChildCategoryListRequest request = new ChildCategoryListRequest();
			// Parent id and parent type go together so the server knows which category tree the id
			// belongs to.
			request.setParentId(parent.id());
			request.setParentType(parent.getType());
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
		
			String length = responseAttributes.get(CATEGORYLENGTH);
			int categoryCount = 0;
			if (length != null && length.length() > 0) {
				categoryCount = Integer.parseInt(length);
			}
			
			for (int i = 0; i < categoryCount; i++) {
				// Children are parsed from Category[i].*; getCategoryInfo builds them with a null
				// parent, so the returned categories do not point back to this parent.
				CategoryInfo categ = getCategoryInfo(loginInfo, responseAttributes, i);
				WILogger.info(this, "Adding category", categ.name()); //$NON-NLS-1$
				list.add(categ);
			}

			if (list.size() > 0) {
				WILogger.info(this, "Retrieve child categories succeeded :", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "No category was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error when retrieving child categories of", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error when retrieving child categories of", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", ex.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			throw WIExceptionFactory.create(ex);
		}
		
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getChildFolderList(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.FolderInfo, java.util.List)
	 */
	public void getChildFolderList(LoginInfo loginInfo, FolderInfo parent, List<FolderInfo> list) throws WIException {
		WILogger.info(this, "Retrieving child folders from", parent != null ? parent.name() : "(parent folder is null)"); //$NON-NLS-1$ //$NON-NLS-2$
		
		try {
			// In Webi, inbox folder has no child folder
			if (FolderInfo.INBOX_FOLDER == parent.getType()) {
				return;
			}
			ChildFolderListRequest request = new ChildFolderListRequest();
			request.setParentId(parent.id());
			request.setParentType(parent.getType()); 
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			String length = responseAttributes.get(FOLDERLENGTH);
			int folderCount = 0;
			if (length != null && length.length() > 0) {
				folderCount = Integer.parseInt(length);
			}
			
			// Decides the class of every child: under a universe folder children are built as
			// UniverseFolderInfo, otherwise as DocumentFolderInfo, so callers may cast children to
			// the same kind as the parent.
			boolean isUniverseFolder = (parent.getType() == FolderInfo.UNIVERSE_FOLDER);
			
			for (int i = 0; i < folderCount; i++) {
				// Each child receives the parent so it records this folder as its parent; entries
				// are read from Folder[i].*.
				FolderInfo folder = getDocumentFolderInfo(loginInfo, isUniverseFolder, responseAttributes, i, parent);
				WILogger.info(this, "Adding folder", folder.name()); //$NON-NLS-1$
				list.add(folder);
			}
			
			if (list.size() > 0) {
				WILogger.info(this, "Retrieve child folders succeeded :", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "No folder was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error when retrieving child folders of", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error when retrieving child folders of", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", ex.getMessage());  //$NON-NLS-1$//$NON-NLS-2$
			throw WIExceptionFactory.create(ex);
		}		
		
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getWIDocumentList(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.DocumentFolderInfo, java.util.List)
	 */
	public void getWIDocumentList(LoginInfo loginInfo, DocumentFolderInfo parent, List<DocumentInfo> list) throws WIException {
		// Uses IRepositoryService.getDocumentInfos with the folder id rather than a request
		// through the engine, then converts each IDocumentInfo with the overload that resolves
		// shortcuts to their target id.
		WILogger.info(this, "Retrieving WID documents from folder:", parent != null ? parent.name() : "(parent folder is null)"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			IRepositoryService service = ServicesHelper.getRepositoryService();
			IContext context = loginInfo.getCoreContext();
			// Get the WebI document list
			List<? extends IDocumentInfo> listDocInfo = service.getDocumentInfos(context, parent.id());
			// Add the WID document in the list
			for (IDocumentInfo info : listDocInfo) {
				// The folder is passed as parent and WEBI_DOCTYPE as the type for every converted
				// document.
				DocumentInfo doc = getDocumentInfo(loginInfo, parent, info, WEBI_DOCTYPE);
				WILogger.info(this, "Adding document", doc.name()); //$NON-NLS-1$
				list.add(doc);
			}
			if (list.size() > 0) {
				WILogger.info(this, "Retrieve WID documents succeeded :", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "No document was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error when retrieving wid document list form document folder", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error when retrieving wid document list form document folder", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", ex.getMessage());  //$NON-NLS-1$//$NON-NLS-2$
			throw WIExceptionFactory.create(ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getSODocumentList(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.DocumentFolderInfo, java.util.List)
	 */
	public void getSODocumentList(LoginInfo loginInfo, DocumentFolderInfo parent, List<DocumentInfo> list) throws WIException {
		WILogger.info(this, "Retrieving SO file from folder:", parent != null ? parent.name() : "(parent folder is null)"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			// Lists every shared object in the folder by a name search with the lone "%" pattern
			// and false as the last flag, and converts each with this folder as parent.
			IWebISharedObjectManagementService service = ServicesHelper.getWebISharedObjectManagementService();
			IContext coreContext = loginInfo.getCoreContext();
			
			List<IWebISharedObjectInfo> soList = service.find(coreContext, IWebISharedObjectManagementService.FindOrigin.FOLDER, new Integer[]{parent.id()}, IWebISharedObjectManagementService.FindCriteria.NAME, "%", false); //$NON-NLS-1$
			for (IWebISharedObjectInfo soInfo : soList) {
				DocumentInfo doc = SharedObjectsHelper.getDocumentInfo(soInfo, loginInfo, this, parent);
				WILogger.info(this, "Adding document", doc.name()); //$NON-NLS-1$
				list.add(doc);
			}
			
			if (list.size() > 0) {
				WILogger.info(this, "getSODocumentList - Retrieve SO files succeeded :", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "getSODocumentList - No SO document was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error when retrieving SO files list form document folder", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error when retrieving SO file list form document folder", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", ex.getMessage());  //$NON-NLS-1$//$NON-NLS-2$
			throw WIExceptionFactory.create(ex);
		}
	}	
	
	/* 
	 * ( non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getDataProviderFileList(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.DocumentFolderInfo, java.util.List, java.lang.String)
	 */
	public void getDataProviderFileList(final LoginInfo loginInfo, final DocumentFolderInfo parent, final List<DocumentInfo> list, String dsType) throws WIException {
		WILogger.info(this, "Retrieving WID documents from folder:", parent != null ? parent.name() : "(parent folder is null)"); //$NON-NLS-1$ //$NON-NLS-2$
		try {			
			int docCount = 0;
			int cdpFileType = -1;
			// Same mapping as in findCustomDataProviderDocuments: "XLS" gives 1, "TXT" gives 2 and
			// anything else 0; dsType must not be null. Here the code is both sent as the request
			// file type and stamped on each parsed document.
			if(dsType.equalsIgnoreCase(XLS))
			{
				 cdpFileType = 1;
			}
			else if(dsType.equalsIgnoreCase(TXT))
			{
				cdpFileType = 2;
			}
			else
			{
				cdpFileType = 0;  
			}
			// Create and send request
			GetDataProviderFileListRequest request = new GetDataProviderFileListRequest();
			request.setFolderId(parent.id());
			request.setFileType(cdpFileType);
			// The listing request is sent with ACL retrieval turned off, independent of any caller
			// setting.
			request.setWithACL(false);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			// Read response document list
			String length = responseAttributes.get(CDPDOCUMENTLENGTH);
			if (length != null && length.length() > 0) {
				docCount = Integer.parseInt(length);
			}
			for (int i = 0; i < docCount; i++) {
				// Unlike the search, the folder is passed as parent, so each CDP document points
				// back to it.
				DocumentInfo doc = getDocumentInfoFromDataProviderFileList(loginInfo, false, parent, responseAttributes, cdpFileType, i);
				WILogger.info(this, "Adding document", doc.name()); //$NON-NLS-1$
				list.add(doc);
			}
			if (list.size() > 0) {
				WILogger.info(this, "Retrieve CDP documents succeeded :", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "No CDP document was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error when retrieving CDP document list form document folder", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error when retrieving CDP document list form document folder", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", ex.getMessage());  //$NON-NLS-1$//$NON-NLS-2$
			throw WIExceptionFactory.create(ex);
		}
	}

	/* 
	 * (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getDocumentInstanceList(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.DocumentInfo, java.util.List)
	 */
	public void getDocumentInstanceList(LoginInfo loginInfo, DocumentInfo parent, List<DocumentInfo> list) throws WIException {
		WILogger.info(this, "Retrieving WID document intances for document:", parent != null ? parent.name() : "(parent document is null)"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			// Lists the instances of one document; parent must be non-null because its id is read
			// for the request.
			DocumentInstanceListRequest request = new DocumentInstanceListRequest();
			request.setParentId(parent.id());
			request.setDocTypeMask(WEBI_DOCTYPE);
			// The doc type mask and the status mask together restrict which instances the server
			// returns.
			request.setStatusMask(SUCCESS_SCHEDULE_STATUS) ;
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			String length = responseAttributes.get(DOCUMENTINSTANCELENGTH);
			int docCount = 0;
			if (length != null && length.length() > 0) {
				docCount = Integer.parseInt(length);
			}
			
			for (int i = 0; i < docCount; i++) {
				// isInstance true switches the key prefix to DocumentInstance[i] and makes the
				// runBy value, not the owner, the owner of each DocumentInfo; the parent document
				// becomes the parent of each instance.
				DocumentInfo doc = getDocumentInfo(loginInfo, true, parent, responseAttributes, WEBI_DOCTYPE, i);
				WILogger.info(this, "Adding instance", doc.name()); //$NON-NLS-1$
				list.add(doc);
			}
			
			if (list.size() > 0) {
				WILogger.info(this, "Retrieve WID document instances succeeded :", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "No document instance was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error when retrieving document instances of", parent != null ? parent.name() : "(document is null)", parent != null ? parent.cuid() : "", e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error when retrieving document instances of", parent != null ? parent.name() : "(document is null)", parent != null ? parent.cuid() : "", ex.getMessage());  //$NON-NLS-1$//$NON-NLS-2$
			throw WIExceptionFactory.create(ex);
		}
		
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getRootInboxFolder(com.sap.webi.client.toolkit.LoginInfo)
	 */
	public DocumentFolderInfo getRootInboxFolder(LoginInfo loginInfo) throws WIException {
		// The cast relies on getRootFolder building a DocumentFolderInfo for any type other than
		// UNIVERSE_FOLDER, which holds for INBOX_FOLDER.
		WILogger.info(this, "Retrieving inbox folders from repository"); //$NON-NLS-1$
		// The folder must be found in root folder list.
		return (DocumentFolderInfo)getRootFolder(loginInfo, FolderInfo.INBOX_FOLDER);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getPublicFolder(com.sap.webi.client.toolkit.LoginInfo, int)
	 */
	public DocumentFolderInfo getPublicFolder(LoginInfo loginInfo, int folderId) throws WIException {
		WILogger.info(this, "Searching public folder id =", String.valueOf(folderId), "from repository"); //$NON-NLS-1$ //$NON-NLS-2$
		// The id- and cuid-based folder getters all delegate to getFolder and differ only in the
		// folder type constant, which tells the server which tree the id or cuid belongs to.
		return getFolder(loginInfo, folderId, FolderInfo.PUBLIC_FOLDER);
	}
	
	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getPublicFolder(com.sap.webi.client.toolkit.LoginInfo, java.lang.String)
	 */
	public DocumentFolderInfo getPublicFolder(LoginInfo loginInfo, String cuid) throws WIException {
		// A null cuid is only logged as "Null"; the null itself is still passed on to getFolder
		// and set on the request.
		WILogger.info(this, "Searching public folder cuid =", cuid == null ? "Null" : cuid, "from repository"); //$NON-NLS-1$ //$NON-NLS-2$
		return getFolder(loginInfo, cuid, FolderInfo.PUBLIC_FOLDER);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getPersonalFolder(com.sap.webi.client.toolkit.LoginInfo, int)
	 */
	public DocumentFolderInfo getPersonalFolder(LoginInfo loginInfo, int folderId) throws WIException {
		WILogger.info(this, "Searching personal folder id =", String.valueOf(folderId), "from repository"); //$NON-NLS-1$ //$NON-NLS-2$
		return getFolder(loginInfo, folderId, FolderInfo.PERSONAL_FOLDER);
	}
	
	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getPersonalFolder(com.sap.webi.client.toolkit.LoginInfo, java.lang.String)
	 */
	public DocumentFolderInfo getPersonalFolder(LoginInfo loginInfo, String cuid) throws WIException {
		WILogger.info(this, "Searching personal folder cuid =", cuid == null ? "Null" : cuid, "from repository"); //$NON-NLS-1$ //$NON-NLS-2$
		return getFolder(loginInfo, cuid, FolderInfo.PERSONAL_FOLDER);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getInboxFolder(com.sap.webi.client.toolkit.LoginInfo, int)
	 */
	public DocumentFolderInfo getInboxFolder(LoginInfo loginInfo, int folderId) throws WIException {
		WILogger.info(this, "Retrieving inbox folder id =", String.valueOf(folderId), "from repository"); //$NON-NLS-1$ //$NON-NLS-2$
		// Inbox folders can be fetched by id only; there is no cuid variant here.
		return getFolder(loginInfo, folderId, FolderInfo.INBOX_FOLDER);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getPublicCategory(com.sap.webi.client.toolkit.LoginInfo, int)
	 */
	public CategoryInfo getPublicCategory(LoginInfo loginInfo, int categoryId) throws WIException {
		WILogger.info(this, "Retrieving public category id =", String.valueOf(categoryId), "from repository"); //$NON-NLS-1$ //$NON-NLS-2$
		// Both category getters delegate to getCategory with PUBLIC_CATEGORY or PERSONAL_CATEGORY,
		// and the returned category has no parent set.
		return getCategory(loginInfo, categoryId, CategoryInfo.PUBLIC_CATEGORY);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getPersonalCategory(com.sap.webi.client.toolkit.LoginInfo, int)
	 */
	public CategoryInfo getPersonalCategory(LoginInfo loginInfo, int categoryId) throws WIException {
		WILogger.info(this, "Retrieving personal category id =", String.valueOf(categoryId), "from repository"); //$NON-NLS-1$ //$NON-NLS-2$
		return getCategory(loginInfo, categoryId, CategoryInfo.PERSONAL_CATEGORY);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getRootPublicCategory(com.sap.webi.client.toolkit.LoginInfo)
	 */
	public CategoryInfo getRootPublicCategory(LoginInfo loginInfo) throws WIException {
		WILogger.info(this, "Retrieving root public categories from repository"); //$NON-NLS-1$
		// The root category is read from single-object keys such as Category.name, since
		// getRootCategory passes index -1.
		return getRootCategory(loginInfo, CategoryInfo.PUBLIC_CATEGORY);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getRootPersonalCategory(com.sap.webi.client.toolkit.LoginInfo)
	 */
	public CategoryInfo getRootPersonalCategory(LoginInfo loginInfo) throws WIException {
		WILogger.info(this, "Retrieving root personal categories from repository"); //$NON-NLS-1$
		return getRootCategory(loginInfo, CategoryInfo.PERSONAL_CATEGORY);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getRootPersonalFolder(com.sap.webi.client.toolkit.LoginInfo)
	 */
	public DocumentFolderInfo getRootPersonalFolder(LoginInfo loginInfo) throws WIException {
		WILogger.info(this, "Retrieving root personal folders from repository"); //$NON-NLS-1$
		// The cast holds because PERSONAL_FOLDER is not UNIVERSE_FOLDER, so getRootFolder builds a
		// DocumentFolderInfo.
		return (DocumentFolderInfo)getRootFolder(loginInfo, FolderInfo.PERSONAL_FOLDER);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getRootPublicFolder(com.sap.webi.client.toolkit.LoginInfo)
	 */
	public DocumentFolderInfo getRootPublicFolder(LoginInfo loginInfo) throws WIException {
		WILogger.info(this, "Retrieving root public folders from repository"); //$NON-NLS-1$
		return (DocumentFolderInfo)getRootFolder(loginInfo, FolderInfo.PUBLIC_FOLDER);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getRootUniverseFolder(com.sap.webi.client.toolkit.LoginInfo)
	 */
	public UniverseFolderInfo getRootUniverseFolder(LoginInfo loginInfo) throws WIException {
		WILogger.info(this, "Retrieving root universe folder"); //$NON-NLS-1$
		// Passing UNIVERSE_FOLDER makes getRootFolder build a UniverseFolderInfo, which is what
		// this cast needs.
		return (UniverseFolderInfo)getRootFolder(loginInfo, FolderInfo.UNIVERSE_FOLDER);
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getUniverseList(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.UniverseFolderInfo, java.util.List)
	 */
	public void getUniverseList(LoginInfo loginInfo, UniverseFolderInfo parent, List<UniverseInfo> list) throws WIException {
		WILogger.info(this, "Retrieving child universe folders from universe folder:", parent != null ? parent.name() : "(parent document is null)"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			UniverseListRequest request = new UniverseListRequest();
			// The parent id is the only request setting; universes come back as Universe[i].*
			// entries counted by Universe[].length.
			request.setParentId(parent.id());
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			String length = responseAttributes.get(UNIVERSELENGTH);
			int universeCount = 0;
			if (length != null && length.length() > 0) {
				universeCount = Integer.parseInt(length);
			}
			
			for (int i = 0; i < universeCount; i++) {
				// getUniverseInfo always reads indexed keys, and the resulting UniverseInfo does
				// not record the parent folder.
				UniverseInfo unv = getUniverseInfo(responseAttributes, i);
				
				// Here a universe is added before it is logged, the reverse of the order used in
				// the other listings.
				list.add(unv);
				WILogger.info(this, "Adding universe folder", unv.name()); //$NON-NLS-1$
			}
			
			if (list.size() > 0) {
				WILogger.info(this, "Retrieving child universe folders succeeded", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "No universe folder was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error when retrieving universe list from folder", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error when retrieving universe list from folder", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", ex.getMessage());  //$NON-NLS-1$//$NON-NLS-2$
			throw WIExceptionFactory.create(ex);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getAllRemoteUniverseList(com.sap.webi.client.toolkit.LoginInfo, boolean, java.util.List)
	 */
	public void getAllRemoteUniverseList(LoginInfo loginInfo, boolean refresh, List<UniverseInfo> list) throws WIException {
		WILogger.info(this, "Retrieving all remote universes"); //$NON-NLS-1$
		try {
			AllUniverseListRequest request = new AllUniverseListRequest();
			// The refresh flag is passed straight to the request; unlike getUniverseList this
			// method logs neither each universe nor the final count.
			request.setDoRefresh(refresh);
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			String length = responseAttributes.get(UNIVERSELENGTH);
			int universeCount = 0;
			if (length != null && length.length() > 0) {
				universeCount = Integer.parseInt(length);
			}
			
			for (int i = 0; i < universeCount; i++) {
				UniverseInfo unv = getUniverseInfo(responseAttributes, i);
				
				list.add(unv);
			}
		} catch (WIException e) {
			WILogger.error(this, e, "Error when retrieving universe list"); //$NON-NLS-1$
			throw e;
		} catch (Exception e) {
			WILogger.error(this, e, "Error when retrieving universe list"); //$NON-NLS-1$
			throw WIExceptionFactory.create(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getWIDocumentListInCategory(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.CategoryInfo, java.util.List)
	 */
	public void getWIDocumentListInCategory(LoginInfo loginInfo, CategoryInfo parent, List<DocumentInfo> list) throws WIException {
		WILogger.info(this, "Retrieving WID documents from category:", parent != null ? parent.name() : "(parent category is null)"); //$NON-NLS-1$ //$NON-NLS-2$
		try {			
			WIDocumentListInCategoryRequest request = new WIDocumentListInCategoryRequest();
			// Category id and type identify the category; documents come back as WIDocument[i].*
			// entries through the engine, not through the repository service used for folders.
			request.setParentId(parent.id());
			request.setParentType(parent.getType()); 
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			// Add the category documents to the list
			String length = responseAttributes.get(WIDOCUMENTLENGTH);
			int docCount = 0;
			if (length != null && length.length() > 0) {
				docCount = Integer.parseInt(length);
			}
			for (int i = 0; i < docCount; i++) {
				// The category is passed as parent, so the documents point back to it although
				// they live in folders.
				DocumentInfo doc = getDocumentInfo(loginInfo, false, parent, responseAttributes, WEBI_DOCTYPE, i);
				WILogger.info(this, "Adding document", doc.name()); //$NON-NLS-1$
				list.add(doc);
			}
			if (list.size() > 0) {
				WILogger.info(this, "Retrieve WID documents succeeded :", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "No document was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error when retrieving wid document list form document category", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error when retrieving wid document list form document category", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", ex.getMessage());  //$NON-NLS-1$//$NON-NLS-2$
			throw WIExceptionFactory.create(ex);
		}	
	}	
	
	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getSODocumentListInCategory(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.CategoryInfo, java.util.List)
	 */
	public void getSODocumentListInCategory(LoginInfo loginInfo, CategoryInfo parent, List<DocumentInfo> list) throws WIException {
		WILogger.info(this, "Retrieving SO documents from category:", parent != null ? parent.name() : "(parent category is null)"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			IWebISharedObjectManagementService service = ServicesHelper.getWebISharedObjectManagementService();
			IContext coreContext = loginInfo.getCoreContext();
			
			// Same shared object search as getSODocumentList, with CATEGORY as the origin so the
			// id is read as a category id.
			List<IWebISharedObjectInfo> soList = service.find(coreContext, IWebISharedObjectManagementService.FindOrigin.CATEGORY, new Integer[]{parent.id()}, IWebISharedObjectManagementService.FindCriteria.NAME, "%", false); //$NON-NLS-1$
			for (IWebISharedObjectInfo soInfo : soList) {
				DocumentInfo doc = SharedObjectsHelper.getDocumentInfo(soInfo, loginInfo, this, parent);
				WILogger.info(this, "Adding document", doc.name()); //$NON-NLS-1$
				list.add(doc);
			}
			
			if (list.size() > 0) {
				WILogger.info(this, "getSODocumentListInCategory - Retrieve SO files succeeded :", String.valueOf(list.size()), "items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				WILogger.info(this, "getSODocumentListInCategory - No SO document was found"); //$NON-NLS-1$
			}
		} catch (WIException e) {
			WILogger.error(this, "Error when retrieving wid document list form document category", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error when retrieving wid document list form document category", parent != null ? parent.name() : "(parent is null)", parent != null ? parent.cuid() : "", ex.getMessage());  //$NON-NLS-1$//$NON-NLS-2$
			throw WIExceptionFactory.create(ex);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#importDocument(com.sap.webi.client.toolkit.LoginInfo, int, java.lang.String, boolean)
	 */
	public DocumentImportStatus importDocument(LoginInfo loginInfo, int docId, String docName, boolean overwrite) throws WIException {
		WILogger.info(this, "Importing document:", docName, String.valueOf(docId), "force overwrite:", String.valueOf(overwrite)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

		try {
			// Sends the document id, name and overwrite flag; the reply carries a single import
			// status object rather than a list.
			ImportDocumentRequest request = new ImportDocumentRequest();
			request.setDocId(docId);
			request.setDocName(docName);
			request.setOverwrite(overwrite);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();

			// Status keys are read as WIDocumentImportStatus.path, .errormessage, .status and
			// .errorCode; the mixed casing of the literal strings must match the server keys
			// exactly.
			String baseName = "WIDocumentImportStatus" + DOT; //$NON-NLS-1$
			String path = responseAttributes.get(baseName + PATH);
			String errorMessage = responseAttributes.get(baseName + "errormessage"); //$NON-NLS-1$
			// A missing status or errorCode becomes -1 through extractInt.
			int status = extractInt(responseAttributes.get(baseName + STATUS));
			int errorCode = extractInt(responseAttributes.get(baseName + "errorCode")); //$NON-NLS-1$

			// A failure reported through errorMessage is only logged as a warning; the method
			// still returns normally, so callers must inspect the returned status or message
			// instead of relying on an exception.
			if (errorMessage != null && errorMessage.length() != 0) {
				WILogger.warn(this, "Import failed", errorMessage); //$NON-NLS-1$
			} else {
				WILogger.info(this, "Import succeeded"); //$NON-NLS-1$
			} 
			   			
			return new DocumentImportStatus(status, path, errorCode, errorMessage);   
		} catch (WIException e) {
			WILogger.error(this, "Error on import document", docName, String.valueOf(docId), e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "Error on import document", docName, String.valueOf(docId), ex.getMessage()); //$NON-NLS-1$ 
			throw WIExceptionFactory.create(ex);
		} 
 	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#manageCategory(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.ItemSpecInfo)
	 */
	public int manageCategory(LoginInfo loginInfo, ItemSpecInfo spec) throws WIException {
		WILogger.info(this, "Managing category"); //$NON-NLS-1$
		
		try {
			ManageCategoryRequest request = new ManageCategoryRequest();
			
			// Add category action
			switch (spec.getAction()) {
				// Only actions 0 and 1 are accepted and passed through unchanged; any other value
				// throws a WIException inside the try, which the first catch logs and rethrows as
				// it is.
				case 0: 
					request.setAction(0);
				break;
				case 1:
					request.setAction(1); 
				break;
				default:
					throw new WIException("Invalid category action"); //$NON-NLS-1$
			}
			
			// id info for rename action
			if (1 == spec.getAction()) {
				// For action 0 no item id is sent at all.
				request.setId(spec.getItemId());
			}
			
			// parent id
			request.setParentId(spec.getParentId());
			
			// control type
			switch (spec.getType()) {
				// Only category types 2 and 3 pass; other values are rejected before anything is
				// sent, with the same log-and-rethrow path as an invalid action.
				case 2 : 
					request.setType(2); 
				break;
				case 3:
					request.setType(3); 
				break;
				default:
					throw new WIException("Invalid category type"); //$NON-NLS-1$
			}
			
			// name
			request.setNewName(spec.getNewName());
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
						
			// get category id
			int categoryId = response.getTechnicalResponse().getStatus().getCode() ;
			
			WILogger.info(this, "Manage category succeeded"); //$NON-NLS-1$
			return categoryId;
		} catch (WIException e) {
			WILogger.error(this, "Error when managing category", e.getMessage()); //$NON-NLS-1$
			
			throw e;
		} catch (Exception e) {
			WILogger.error(this, "Error when managing category", e.getMessage()); //$NON-NLS-1$
			
			throw WIExceptionFactory.create(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#manageFolder(com.sap.webi.client.toolkit.LoginInfo, com.sap.webi.client.toolkit.repository.ItemSpecInfo)
	 */
	public int manageFolder(LoginInfo loginInfo, ItemSpecInfo spec) throws WIException {
		WILogger.info(this, "Managing folder"); //$NON-NLS-1$
		
		try {
			ManageFolderRequest request = new ManageFolderRequest();
			
			// Add folder action
			switch (spec.getAction()) {
				// Same action handling as manageCategory: 0 and 1 pass through, other values throw
				// before any request is sent.
				case 0: 
					request.setAction(0);
				break;
				case 1:
					request.setAction(1); 
				break;
				default:
					throw new WIException("Invalid folder action"); //$NON-NLS-1$
			}

			// id info for rename action
			if (1 == spec.getAction()) {
				request.setId(spec.getItemId());
			}
			
			// parent id
			request.setParentId(spec.getParentId());
			
			// control type: item spec folder types map to request folder types
			switch (spec.getType()) {
				// The request type is the spec type minus 4: spec type 4 becomes 0, 5 becomes 1, 6
				// becomes 2 and 7 becomes 3; anything outside 4 to 7 throws.
				case 4 : 
					request.setType(0); 
				break;
				case 5:
					request.setType(1); 
				break;
				case 6:
					request.setType(2); 
				break;
				case 7:
					request.setType(3); 
				break;
				default:
					throw new WIException("Invalid folder type"); //$NON-NLS-1$
			}

			// name
			request.setNewName(spec.getNewName());
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());	
					
			// get folder id
			int folderId = response.getTechnicalResponse().getStatus().getCode() ;
			
			WILogger.info(this, "Manage folder succeeded"); //$NON-NLS-1$
			return folderId;
		} catch (WIException e) {
			WILogger.error(this, "Error when managing folder", e.getMessage()); //$NON-NLS-1$
			
			throw e;
		} catch (Exception e) {
			WILogger.error(this, "Error when managing folder", e.getMessage()); //$NON-NLS-1$
			
			throw WIExceptionFactory.create(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#importUniverse(com.sap.webi.client.toolkit.LoginInfo, java.lang.String, java.lang.String, int, int, java.util.List)
	 */
	public void importUniverse(LoginInfo loginInfo, String cuid, String name, int id, int parentId, List<UniverseInfo> list) throws WIException {
		WILogger.info(this, "Import universes"); //$NON-NLS-1$

		try {
			ImportUniverseRequest request = new ImportUniverseRequest();
			request.setCuid(cuid);
			request.setName(name);
			request.setId(id);
			request.setParentId(parentId);
			// The request type is fixed at 0; callers cannot choose another import type through
			// this method.
			request.setType(0);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			// Universes described in the reply are read from Universe[i] entries and appended to
			// the caller's list without per-item logging.
			String length = responseAttributes.get(UNIVERSELENGTH);
			int universeCount = 0;
			if (length != null && length.length() > 0) {
				universeCount = Integer.parseInt(length);
			}
			
			for (int i = 0; i < universeCount; i++) {
				UniverseInfo unv = getUniverseInfo(responseAttributes, i);
				
				list.add(unv);
			}
		} catch (WIException e) {
			WILogger.error(this, e, "Error when importing universes"); //$NON-NLS-1$
			throw e;
		} catch (Exception e) {
			WILogger.error(this, e, "Error when importing universes"); //$NON-NLS-1$
			throw WIExceptionFactory.create(e);
		}	
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getPersonalCategoriesList(com.sap.webi.client.toolkit.LoginInfo, int)
	 */
	public List<String> getPersonalCategoriesList(LoginInfo loginInfo, int docId) throws WIException {
		throw new UnsupportedOperationException("Not Implemented yet."); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getCorporateCategoriesList(com.sap.webi.client.toolkit.LoginInfo, int)
	 */
	public List<String> getCorporateCategoriesList(LoginInfo loginInfo, int docId) throws WIException {
		throw new UnsupportedOperationException("Not Implemented yet."); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getRepositoryInfo(com.sap.webi.client.toolkit.LoginInfo, int)
	 */
	public RepositoryInfo getRepositoryInfo(LoginInfo loginInfo, int docId) throws WIException {
		WILogger.info(this, "Get repository info"); //$NON-NLS-1$

		try {
			// Sends the same WIDocumentInfoRequest as getDocumentInfo(LoginInfo, int), but decodes
			// the category id lists of the reply instead of the document fields.
			WIDocumentInfoRequest request = new WIDocumentInfoRequest();
			request.setDocId(docId);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			RepositoryInfo repoInfo =  getCategoriesInfo(responseAttributes);
			
			WILogger.info(this, "Get repository info succeeded"); //$NON-NLS-1$
			
			return repoInfo;
		} catch (WIException e) {
			WILogger.error(this, "Error when getting repository info", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception e) {
			WILogger.error(this, "Error when getting repository info", e.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getDocumentInfo(com.sap.webi.client.toolkit.LoginInfo, int)
	 */
	public DocumentInfo getDocumentInfo(LoginInfo loginInfo, int docId) throws WIException {
		WILogger.info(this, "Get document info"); //$NON-NLS-1$

		try {
			// Looks one document up by numeric id.
			WIDocumentInfoRequest request = new WIDocumentInfoRequest();
			request.setDocId(docId);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			// Index -1 makes the parser read single-object keys such as WIDocument.name, since the
			// reply describes only one document; no parent item is attached.
			DocumentInfo docInfo =  getDocumentInfo(loginInfo, false, null, responseAttributes,WEBI_DOCTYPE, -1);
			
			WILogger.info(this, "Get document info succeeded"); //$NON-NLS-1$
			
			return docInfo;
		} catch (WIException e) {
			WILogger.error(this, "Error when getting document info", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception e) {
			WILogger.error(this, "Error when getting document info", e.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(e);
		}
	}

	/**
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getDocumentInfo(com.sap.webi.client.toolkit.LoginInfo, java.lang.String)
	 */
	public DocumentInfo getDocumentInfo(LoginInfo loginInfo, String cuid) throws WIException {
		WILogger.info(this, "Get document info"); //$NON-NLS-1$

		try {
			WIDocumentInfoRequest request = new WIDocumentInfoRequest();
			// The cuid replaces the doc id on the request; the reply is decoded the same way,
			// through WIDocument.* keys with index -1.
			request.setCuid(cuid);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			DocumentInfo docInfo =  getDocumentInfo(loginInfo, false, null, responseAttributes,WEBI_DOCTYPE, -1);
			
			WILogger.info(this, "Get document info succeeded"); //$NON-NLS-1$
					
			return docInfo;
		} catch (WIException e) {
			WILogger.error(this, "Error when getting document info", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception e) {
			WILogger.error(this, "Error when getting document info", e.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(e);
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#printBOMMParameters(com.sap.webi.client.toolkit.LoginInfo, java.lang.StringBuffer)
	 */
	public boolean printBOMMParameters(LoginInfo loginInfo, StringBuffer strBuff) throws WIException {
		throw new UnsupportedOperationException("Not Implemented yet."); //$NON-NLS-1$		
	}

	/**
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getItemFolderPath(com.sap.webi.client.toolkit.LoginInfo, java.lang.String)
	 */
	public String[] getItemFolderPath(LoginInfo loginInfo, String itemCuID) throws WIException {
		WILogger.info(this, "getItemFolderPath"); //$NON-NLS-1$

		try {
			// The request asks for the folders above the item; the reply is turned into an ordered
			// cuid path by getParentFoldersCuIdPath.
			ParentFolderListRequest request = new ParentFolderListRequest(itemCuID);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			
			WILogger.info(this, "getItemFolderPath succeeded"); //$NON-NLS-1$
			
			// That helper may send one more request, for the root public folder, to order the
			// path.
			return getParentFoldersCuIdPath(response, loginInfo);
		} catch (WIException e) {
			WILogger.error(this, "Error when getItemFolderPath", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception e) {
			WILogger.error(this, "Error when getItemFolderPath", e.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(e);
		}
	}
	
	/**
	 * @see com.sap.webi.client.toolkit.repository.IRepositoryAccess#getRecurringInstanceIds(com.sap.webi.client.toolkit.LoginInfo, int)
	 */
	public List<Integer> getRecurringInstanceIds(LoginInfo loginInfo, int docId) throws WIException {
		WILogger.info(this, "getRecurringInstanceIds"); //$NON-NLS-1$
		
		try {
			IRepositoryService service = ServicesHelper.getRepositoryService();
			IContext context = loginInfo.getCoreContext();
			
			// The list comes straight from the repository service, without any logging of its
			// size.
			return service.getRecurringInstanceIds(context, docId);
		} catch (WIException e) {
			WILogger.error(this, "Error when retrieving recurring instance of document", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception e) {
			WILogger.error(this, "Error when retrieving recurring instance of document", e.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(e);
		}
	}	

	/**
	 * Scan the MapServerResponse to find the folders CuId path.
	 * @param response
	 * @param loginInfo 
	 * @return array which contains the path of the folders hierarchy (could be an empty array).
	 */
	protected String[] getParentFoldersCuIdPath(MapServerResponse response, LoginInfo loginInfo) {
		// Starts as an empty array, so a reply without a Folder[].length key yields a zero-length
		// result rather than null.
		String[] foldersCuIdPath = new String[0];
		List<String[]> itemsArray = null;
		
		Map<String, String> attributes = response.getAttributes();
		String dataPath = FOLDER;
		
		if (attributes.get(dataPath + "[].length") != null) { //$NON-NLS-1$
			// This count is parsed without a guard; a non-numeric value throws
			// NumberFormatException, which getItemFolderPath wraps into a WIException.
			int length = Integer.parseInt(attributes.get(dataPath + "[].length")); //$NON-NLS-1$
			itemsArray = new ArrayList<String[]>();
			
			for (int i = 0; i < length; i++) {
				String sItemId = attributes.get(dataPath + "[" + i + "].id") ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				String sParentId = attributes.get(dataPath + "[" + i + "].parentId") ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				String cuId = attributes.get(dataPath + "[" + i + "].cuid") ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				String name = attributes.get(dataPath + "[" + i + "].name") ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				
				// Positions are fixed: 0 holds the id, 1 the parent id, 2 the cuid and 3 the name;
				// orderListIfNeeded reads positions 0, 1 and 2, and only position 2 reaches the
				// result.
				String[] item = new String[] {sItemId, sParentId, cuId, name};
				itemsArray.add(item);
			}
			
			// order the list if needed
			itemsArray = orderListIfNeeded(itemsArray, loginInfo);
			
			// Only the cuids survive, in the order orderListIfNeeded returned, which can be
			// shorter than the reply when some entries could not be chained.
			foldersCuIdPath = new String[itemsArray.size()];
			for (int index = 0; index < itemsArray.size(); index++) {
				foldersCuIdPath[index] = itemsArray.get(index)[2];
			}
		}
		return foldersCuIdPath;
	}
	
	/**
	 * Order the list in order of path if needed.
	 * @param itemsArray
	 * @param loginInfo 
	 * @return the ordered list.
	 */
	protected List<String[]> orderListIfNeeded(List<String[]> itemsArray, LoginInfo loginInfo) {
		// ordering only happens when the root public folder is part of the list
		
		List<String[]> orderedList = null;
		
		// Ordering needs the root public folder as a starting point; it is fetched with an extra
		// server request on every call.
		DocumentFolderInfo publicFolderItem = null;
		
		try {
			publicFolderItem = getRootPublicFolder(loginInfo);
		}
		catch (Exception ex) {
			// A failed lookup is only warned about; publicFolderItem stays null and the list is
			// then returned in reply order.
			WILogger.warn(this, "Can't retrieve RootPublicFolder"); //$NON-NLS-1$
		}
		
		if (publicFolderItem != null) {
			// search for the first element folder with cuid equals PublicFolder 
			for (String[] item : itemsArray) {
				String cuId = item[2];
				// The start is the first entry whose cuid equals the root public folder's cuid;
				// entries with a null cuid are skipped.
				if (cuId != null && cuId.equals(publicFolderItem.cuid())) {
					// item is the first element
					orderedList = new ArrayList<String[]>();
					orderedList.add(item);
					// Removing from the list inside its own for-each is followed at once by break,
					// so the loop never advances the iterator again and no
					// ConcurrentModificationException is raised.
					itemsArray.remove(item);
					break;
				}
			}
		}
		
		if (orderedList != null) {
			// add to the ordered list all other element
			
			String lastId = orderedList.get(0)[0] ;
			boolean finded = false;
			
			while (itemsArray.size() > 0) {
								
				finded = false;
				for (String[] item : itemsArray) {
					String parentId = item[1];
					// Ids are compared as strings, so the parent id of a child must have the same
					// text as the id of its parent.
					if (! lastId.equals(parentId)) {
						continue;	
					}
					// find the next node in the tree
					orderedList.add(item);
					// As above, removal is followed by break, so the inner loop restarts over the
					// shortened list with the new lastId.
					itemsArray.remove(item);
					lastId = item[0];
					finded = true;
				
					// break the loop to continue the while loop
					break ;	
				}
				
				// When no entry has lastId as parent the walk stops; entries still in itemsArray,
				// such as item 20 in the example, are left out of the returned list.
				if (finded == false) {
					StringBuilder sb = new StringBuilder();
					sb.append("orderListIfNeeded - Error : Can't find any Item child of item with id["); //$NON-NLS-1$
					sb.append(lastId);
					sb.append("]"); //$NON-NLS-1$
					WILogger.warn(this,sb.toString());				
					// stop the loop			
					break;	
				}				
			}
		}
		else {
			// no need to be ordered
			orderedList = itemsArray;
		}
		
		return orderedList;
	}	
	/**
	 * Retrieve Root folder information based on folder type <p>
	 * Folder types are : <br>
	 * 0 = public <br>
	 * 1 = personal <br>
	 * 2 = inbox <br>
	 * 3 = universe folder
	 * @param loginInfo the login information
	 * @param folderType folder type
	 * @return the root folder
	 * @throws WIException if the folder is not found or an error occurs
	 */
	protected FolderInfo getRootFolder(LoginInfo loginInfo, int folderType) throws WIException {
		try {
			RootFolderInfoRequest request = new RootFolderInfoRequest();
			// Folder type codes follow the Javadoc above; a universe type makes the reply be
			// parsed as a UniverseFolderInfo, any other as a DocumentFolderInfo.
			request.setFolderType(folderType);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			// Index -1 reads single-object keys such as Folder.cuid, and the null parent marks the
			// result as a root.
			return getDocumentFolderInfo(loginInfo, (folderType == FolderInfo.UNIVERSE_FOLDER), responseAttributes, -1, null);
		} catch (WIException e) {
			WILogger.error(this, "The Root folder is not accessible", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "The Root folder is not accessible", ex.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(ex);
		}
	}

	/**
	 * Retrieve Root category information based on category type <p>
	 * Category types are : <br>
	 * 0 = personal <br>
	 * 1 = public <br>
	 * @param loginInfo the login information
	 * @param categoryType category type
	 * @return the root category
	 * @throws WIException if the category is not found or an error occurs
	 */
	protected CategoryInfo getRootCategory(LoginInfo loginInfo, int categoryType) throws WIException {
		try {
			RootCategoryInfoRequest request = new RootCategoryInfoRequest();
			// The reply holds a single category, read from Category.* keys through index -1.
			request.setCategoryType(categoryType);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			return getCategoryInfo(loginInfo, responseAttributes, -1);
		} catch (WIException e) {
			WILogger.error(this, "the Root category is not accessible", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "the Root category is not accessible", ex.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(ex);
		}
	}

	/**
	 * Retrieve folder information based on folder type and an ID <p>
	 * Folder types are : <br> 
	 * 0 = public <br>
	 * 1 = personal <br>
	 * 2 = inbox <br>
	 * 3 = universe folder
	 * @param loginInfo the login information
	 * @param folderId folder ID
	 * @param folderType folder type
	 * @return the folder
	 * @throws WIException if the folder is not found or an error occurs
	 */
	protected DocumentFolderInfo getFolder(LoginInfo loginInfo, int folderId, int folderType) throws WIException {
		try {
			FolderInfoRequest request = new FolderInfoRequest();
			request.setFolderId(folderId);
			// Only id and type are set; a cuid is left unset on the request.
			request.setFolderType(folderType);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			// false is passed for the universe flag whatever folderType is, so a
			// DocumentFolderInfo is built and this cast holds for every type.
			return (DocumentFolderInfo)getDocumentFolderInfo(loginInfo, false, responseAttributes, -1, null);
		} catch (WIException e) {
			WILogger.error(this, "The folder is not accessible", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "The folder is not accessible", ex.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(ex);
		}
	}
	
	/**
	 * Retrieve folder information based on folder type and a cuid <p>
	 * Folder types are : <br> 
	 * 0 = public <br>
	 * 1 = personal <br>
	 * 2 = inbox <br>
	 * 3 = universe folder
	 * @param loginInfo the login information
	 * @param cuid folder cuid
	 * @param folderType folder type
	 * @return the folder
	 * @throws WIException if the folder is not found or an error occurs
	 */
	protected DocumentFolderInfo getFolder(LoginInfo loginInfo, String cuid, int folderType) throws WIException {
		try {
			FolderInfoRequest request = new FolderInfoRequest();
			// Only cuid and type are set; the folder id is left unset on the request.
			request.setCuid(cuid);
			request.setFolderType(folderType);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			// As in the id variant, the universe flag is false, so the cast to DocumentFolderInfo
			// holds.
			return (DocumentFolderInfo)getDocumentFolderInfo(loginInfo, false, responseAttributes, -1, null);
		} catch (WIException e) {
			WILogger.error(this, "The folder is not accessible", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "The folder is not accessible", ex.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(ex);
		}
	}	
	
	/**
	 * Retrieve category information based on category type and an ID <p>
	 * Category types are : <br> 
	 * 0 = personal <br>
	 * 1 = public 
	 * @param loginInfo the login information
	 * @param categoryId category ID
	 * @param categoryType category type
	 * @return the category
	 * @throws WIException if the category is not found or an error occurs
	 */
	protected CategoryInfo getCategory(LoginInfo loginInfo, int categoryId, int categoryType) throws WIException {
		try {
			CategoryInfoRequest request = new CategoryInfoRequest();
			// Category id and type identify the category; the reply is read from Category.* keys
			// through index -1.
			request.setCategoryId(categoryId);
			request.setCategoryType(categoryType);
			
			MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(request, loginInfo.getCoreContext());
			Map<String, String> responseAttributes = response.getAttributes();
			
			return getCategoryInfo(loginInfo, responseAttributes, -1);
		} catch (WIException e) {
			WILogger.error(this, "the category is not accessible", e.getMessage()); //$NON-NLS-1$
			throw e;
		} catch (Exception ex) {
			WILogger.error(this, "the category is not accessible", ex.getMessage()); //$NON-NLS-1$
			throw WIExceptionFactory.create(ex);
		}
	}
	
	/**
	 * Gets folder information from response
	 * @param responseAttributes
	 * @param index
	 * @param parentFolder parent of the folder, may be null
	 * @return
	 */
	protected FolderInfo getDocumentFolderInfo(LoginInfo loginInfo, boolean isUniverseFolder, Map<String, String> responseAttributes, int index, FolderInfo parentFolder) {
		String baseName = FOLDER;
		// Index 3 gives keys such as Folder[3].id and index -1 gives Folder.id. Missing string
		// fields stay null, missing numbers become -1 and a missing hasChildItems becomes false.
		if (index >= 0) baseName += BRACKETSTART + index + BRACKETDOT; else baseName += DOT;
		
		int id                 = extractInt(responseAttributes.get(baseName + ID));
		String cuid            = responseAttributes.get(baseName + CUID);
		String name            = responseAttributes.get(baseName + NAME);
		String localizedName   = responseAttributes.get(baseName + LOCALIZEDNAME);
		String description     = responseAttributes.get(baseName + DESCRIPTION);
		boolean hasChildItems  = extractBoolean(responseAttributes.get(baseName + HASCHILDITEMS));
		int type               = extractInt(responseAttributes.get(baseName + TYPEVALUE));
		
		FolderInfo folder;
		// The flag alone chooses the class; the type read from the reply does not influence it.
		if (isUniverseFolder) {
			folder = new UniverseFolderInfo(parentFolder, this, loginInfo, id, cuid, name, localizedName, description, hasChildItems, type);
		} else {
			folder = new DocumentFolderInfo(parentFolder, this, loginInfo, id, cuid, name, localizedName, description, hasChildItems, type);
		}
		
		return folder;
	}

	/**
	 * Gets category information from response
	 * @param responseAttributes
	 * @param index
	 * @return
	 */
	protected CategoryInfo getCategoryInfo(LoginInfo loginInfo, Map<String, String> responseAttributes, int index) {
		String baseName = CATEGORY;
		// Same key scheme as folders: index 0 gives Category[0].name, index -1 gives
		// Category.name.
		if (index >= 0) baseName += BRACKETSTART + index + BRACKETDOT; else baseName += DOT;

		int id                 = extractInt(responseAttributes.get(baseName + ID));
		String cuid            = responseAttributes.get(baseName + CUID);
		String name            = responseAttributes.get(baseName + NAME);
		String localizedName   = responseAttributes.get(baseName + LOCALIZEDNAME);
		String description     = responseAttributes.get(baseName + DESCRIPTION);
		boolean hasChildItems  = extractBoolean(responseAttributes.get(baseName + HASCHILDITEMS));
		int type               = extractInt(responseAttributes.get(baseName + TYPEVALUE));
		
		// The parent is null here, so no category returned by this class points back to a parent
		// category.
		return new CategoryInfo(null, this, loginInfo, id, cuid, name, localizedName, description, hasChildItems, type);
	}

	/**
	 * Gets universe information from response
	 * @param responseAttributes
	 * @param index
	 * @return
	 */
	protected UniverseInfo getUniverseInfo(Map<String, String> responseAttributes, int index) {
		// Keys are built with an index in every case; for index 0 the name is read from
		// Universe[0].name, and there is no single-object form.
		String baseName = UNIVERSEBRACKET + index + BRACKETDOT;
		
		String name            		= responseAttributes.get(baseName + NAME);
		String localizedName   		= responseAttributes.get(baseName + LOCALIZEDNAME);
		int id                 		= extractInt(responseAttributes.get(baseName + ID));
		String cuid            		= responseAttributes.get(baseName + CUID);
		String description     		= responseAttributes.get(baseName + DESCRIPTION);
		int status             		= extractInt(responseAttributes.get(baseName + STATUS));
		String path            		= responseAttributes.get(baseName + PATH);
		int revision           		= extractInt(responseAttributes.get(baseName + REVISION));
		String universeIE      		= responseAttributes.get(baseName + UNIVERSEIE);
		UniverseInfo.Type type    	= extractUniverseType(responseAttributes.get(baseName + UNIVTYPEVALUE));
		int subType 				= extractInt(responseAttributes.get(baseName + PROVIDERTYPE));
		
		// The UniverseInfo is built with a null first argument and, unlike folders and categories,
		// is not given this instance or the login info.
		return new UniverseInfo(null, id, cuid, name, localizedName, description, status, path, revision, universeIE, type, subType);
	}

	/**
	 * Gets document information from a repository document info
	 * @param loginInfo 
	 * @param parent parent item
	 * @param info repository document info
	 * @param type document type
	 * @return
	 */
	protected DocumentInfo getDocumentInfo(LoginInfo loginInfo, ItemInfo parent, IDocumentInfo info, int type) {
		
		// Converts a repository service document info; only a SHORTCUT type marks the result as a
		// shortcut.
		boolean shortcut = IDocumentInfo.Type.SHORTCUT.equals(info.getType());
		String name = info.getName();
		String localizedName = info.getMLName();
		// a shortcut refers to its target document
		int docId = shortcut ? info.getTargetID() : info.getID();
		// Every field except the id is still read from info itself, so a shortcut keeps its own
		// cuid, name and description while pointing at the target's id.
		String cuid = info.getCUID();
		String description = info.getDescription();
		String localizedDescription = info.getMLDescription();
		String keywords = info.getKeyWords();
		String owner = info.getOwner();
		int docSize = info.getDocSize();
		// Creation and update times come from the local-time getters of info.
		int creationDate = info.getCreationTimeLocal();
		int lastUpdateDate = info.getLastUpdateDateLocal();
		boolean isLocalized = info.isLocalized();		
		int instanceCount = info.getInstanceCount();
		boolean hasInstance = info.hasInstance(); 

		DocumentInfo doc = new DocumentInfo(this, loginInfo, parent, docId, cuid, name, localizedName, description, localizedDescription, isLocalized, keywords, owner, docSize, type, creationDate, lastUpdateDate);
		// Shortcut flag, instance count and the instance flag are set after construction, as the
		// constructor does not take them.
		doc.setIsShortcut(shortcut);
		doc.setInstanceCount(instanceCount);
		doc.setHasInstance(hasInstance);		
		
		return doc;
	}
	
	/**
	 * Parses one document from a reply map: isInstance picks the DocumentInstance or WIDocument
	 * prefix, and index -1 reads a single unindexed object. Example: isInstance false and index 4
	 * read the name from WIDocument[4].name.
	 */
	protected DocumentInfo getDocumentInfo(LoginInfo loginInfo, boolean isInstance, ItemInfo parent, Map<String, String> responseAttributes, int type, int index) {
		String baseName = isInstance ? DOCUMENTINSTANCE : WIDOCUMENT;
		if (index >= 0) baseName += BRACKETSTART + index + BRACKETDOT; else baseName += DOT;
		
		String name                 = responseAttributes.get(baseName + NAME);
		String localizedName        = responseAttributes.get(baseName + LOCALIZEDNAME);
		int docId                   = extractInt(responseAttributes.get(baseName + ID));
		String cuid                 = responseAttributes.get(baseName + CUID);
		String description          = responseAttributes.get(baseName + DESCRIPTION);
		String localizedDescription = responseAttributes.get(baseName + LOCALIZEDDESCRIPTION);
		String keywords             = responseAttributes.get(baseName + KEYWORDS);
		String owner                = responseAttributes.get(baseName + OWNER);
		String runBy                = responseAttributes.get(baseName + RUNBY); // Only document instance
		int docSize                 = extractInt(responseAttributes.get(baseName + DOCSIZE));
		int creationDate       = extractInt(responseAttributes.get(baseName + CREATIONTIME));
		// Relies on extractInt returning -1 for a missing key; if both keys are absent the
		// creation date stays -1.
		if(creationDate == -1)  // no creation time, fall back to creation date
		{
			creationDate = extractInt(responseAttributes.get(baseName + CREATIONDATE));
		}
		int lastUpdateDate       = extractInt(responseAttributes.get(baseName + LASTUPDATEDATE));
		boolean hasInstance         = extractBoolean(responseAttributes.get(baseName + HASINSTANCE));
		int instanceCount           = extractInt(responseAttributes.get(baseName + INSTANCECOUNT));
		int instanceTime            = extractInt(responseAttributes.get(baseName + INSTANCETIME)); // Only document instance
		boolean isLocalized         = extractBoolean(responseAttributes.get(baseName + ISLOCALIZED));
		
		DocumentInfo doc = null;
		
		// Instances carry runBy as owner and additionally get the instance date and the instance
		// flag; the other branch sets only the instance count after construction.
		if (isInstance) {
			doc = new DocumentInfo(this, loginInfo, parent, docId, cuid, name, localizedName, description, localizedDescription, isLocalized, keywords, runBy, docSize, type, creationDate, lastUpdateDate);
			doc.setInstanceCount(instanceCount);
			doc.setInstanceDate(instanceTime);
			doc.setHasInstance(hasInstance);
		} else {
			doc = new DocumentInfo(this, loginInfo, parent, docId, cuid, name, localizedName, description, localizedDescription, isLocalized, keywords, owner, docSize, type, creationDate, lastUpdateDate);
			doc.setInstanceCount(instanceCount);
			
		}
		
		return doc;
	}
	
	/**
	 * Gets document information from CDP document list request response
	 * @param loginInfo
	 * @param isInstance
	 * @param parent document
	 * @param responseAttributes
	 * @param cdpFileType
	 * @param index
	 * @return
	 */
	protected DocumentInfo getDocumentInfoFromDataProviderFileList(LoginInfo loginInfo, boolean isInstance, ItemInfo parent, Map<String, String> responseAttributes, int cdpFileType, int index) {
		
		// Note: parsing same as in getDocumentInfo() with few exceptions
		String baseName = isInstance ? DOCUMENTINSTANCE : CDPDOCUMENT;
		// DataProviderFile[i] or, for index -1, DataProviderFile. is the prefix; isInstance true
		// switches it to the DocumentInstance prefix.
		if (index >= 0) baseName += BRACKETSTART + index + BRACKETDOT; else baseName += DOT;
		
		String name                 = responseAttributes.get(baseName + NAME);
		String localizedName        = responseAttributes.get(baseName + LOCALIZEDNAME);
		String localizedDescription = responseAttributes.get(baseName + LOCALIZEDDESCRIPTION);
		int docId                   = extractInt(responseAttributes.get(baseName + ID));
		String cuid                 = responseAttributes.get(baseName + CUID);
		String description          = responseAttributes.get(baseName + DESCRIPTION);
		String owner                = responseAttributes.get(baseName + OWNER);
		// CDP-specific params 
		String fileType             = responseAttributes.get(baseName + TYPE);
		int accessLevel             = extractInt(responseAttributes.get(baseName + ACCESSLEVEL));
		String path                 = responseAttributes.get(baseName + PATH);
		int updateTs                = extractInt(responseAttributes.get(baseName + UPDATETS));
		// document information
		int creationDate       		= extractInt(responseAttributes.get(baseName + CREATIONTIME));
		if(creationDate == -1)  // no creation time, fall back to creation date
		{
			creationDate = extractInt(responseAttributes.get(baseName + CREATIONDATE));
		}
		int lastUpdateDate       	= extractInt(responseAttributes.get(baseName + LASTUPDATEDATE));
		boolean isLocalized         = extractBoolean(responseAttributes.get(baseName + ISLOCALIZED));
		// The size comes from the "size" key of CDP entries rather than from docSize.
		int docSize					= extractInt(responseAttributes.get(baseName + DOCSIZECDP));
		
		DocumentInfo doc = null;
		
		// Both branches pass an empty keyword string and set the same four CDP fields; they differ
		// only in the owner, null for instances and the owner value otherwise. The cdpFileType
		// code becomes the document type.
		if (isInstance) {
			doc = new DocumentInfo(this, loginInfo, parent, docId, cuid, name, localizedName, description, localizedDescription, isLocalized, "", null, docSize, cdpFileType, creationDate, lastUpdateDate);
			doc.setFileType(fileType);
			doc.setAccessLevel(accessLevel);
			doc.setPath(path);
			doc.setUpdateTs(updateTs);
		} else {
			doc = new DocumentInfo(this, loginInfo, parent, docId, cuid, name, localizedName, description, localizedDescription, isLocalized, "", owner, docSize, cdpFileType, creationDate, lastUpdateDate);
			doc.setFileType(fileType);
			doc.setAccessLevel(accessLevel);
			doc.setPath(path);
			doc.setUpdateTs(updateTs);
		}
		
		return doc;
	}
	
	/**
	 * Safely extracts int value from string
	 * @param stringValue
	 * @return the parsed value, or -1 if missing or invalid
	 */
	protected int extractInt(String stringValue) {
		// -1 marks a missing or unparsable value, so a genuine -1 in the reply cannot be told
		// apart from an absent one. An empty or non-numeric string logs an error and also yields
		// -1.
		int value = -1;
		if (stringValue != null) {
			try {
				value = Integer.parseInt(stringValue);
			} catch (NumberFormatException e) {
				WILogger.error(this, e, "extractInt failed"); //$NON-NLS-1$
			}
		}
		return value;
	}
	
	/**
	 * Safely extracts boolean value from string
	 * @param stringValue
	 * @return
	 */
	protected boolean extractBoolean(String stringValue) {
		// Only a value equal to "true", ignoring case, gives true; null, empty or other text gives
		// false.
		boolean value = false;
		if (stringValue != null) {
			value = Boolean.parseBoolean(stringValue);
		}
		return value;
	}
	
	/**
	 * Extracts universe type from string safely
	 * @param value
	 * @return
	 */
	private UniverseInfo.Type extractUniverseType(String value) {
		// A missing or invalid value reaches UniverseInfo.Type.from_int as -1.
		int intValue = extractInt(value);
		return UniverseInfo.Type.from_int(intValue);
	}
	
	private RepositoryInfo getCategoriesInfo(Map<String, String> responseAttributes) {
		// Reads two id lists from keys such as WIDocument.favoritesCategoryIds[].length and
		// WIDocument.favoritesCategoryIds[0].value. Example: a length of 2 with values 5 and 9
		// gives favorites [5, 9].
		String base = WIDOCUMENT + DOT + FAVORITESCATEGORIES ;
		String length = responseAttributes.get(base + "[]" + DOT + "length"); //$NON-NLS-1$ //$NON-NLS-2$
		int categoriesCount = 0;
		if (length != null && length.length() > 0) {
			// This count is parsed without a guard; a non-numeric value throws
			// NumberFormatException up to getRepositoryInfo, which wraps it.
			categoriesCount = Integer.parseInt(length);
		}
		
		List<Integer> favorites = new ArrayList<Integer>(categoriesCount);
		for (int i = 0 ; i < categoriesCount; i++)
		{
			int value = extractInt(responseAttributes.get(base + BRACKETSTART + i + BRACKETDOT + CATEGORYVALUE));
			// A missing or invalid value is stored as -1 rather than skipped, so the list length
			// always equals the reported count.
			favorites.add(new Integer(value));
		}
		
		base = WIDOCUMENT + DOT + CORPORATECATEGORIES ;
		length = responseAttributes.get(base + "[]" + DOT + "length"); //$NON-NLS-1$ //$NON-NLS-2$
		categoriesCount = 0;
		if (length != null && length.length() > 0) {
			categoriesCount = Integer.parseInt(length);
		}
		List<Integer> corporates = new ArrayList<Integer>(categoriesCount);
		for (int i = 0 ; i < categoriesCount; i++)
		{
			int value = extractInt(responseAttributes.get(base + BRACKETSTART + i + BRACKETDOT + CATEGORYVALUE));
			corporates.add(new Integer(value));
		}
		// The constructor takes the corporate list first and the favorites list second, the
		// reverse of the order they are read in.
		return new RepositoryInfo(corporates, favorites);
	}

	// IReleasable implementation
	/* (non-Javadoc)
	 * @see com.sap.webi.client.toolkit.IReleasable#free()
	 */
	public void free() {
		// Freeing only writes two debug lines; this class itself keeps no resources other than the
		// engine reference.
		WILogger.debug(this, "Freeing RepositoryAccessCommonImpl ..."); //$NON-NLS-1$

		WILogger.debug(this, "Free RepositoryAccessCommonImpl done"); //$NON-NLS-1$
	}
}
