package com.sap.webi.client.toolkit;

import com.bo.repo_proxy.client.ConfigManager;
import com.businessobjects.cdz_inproc.client.CollocatedContainer;
import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.webi.client.toolkit.document.DocumentAccessFactory;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;
import com.sap.webi.client.toolkit.document.IDocumentAccess;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.usersession.IUserSession;
import com.sap.webi.client.toolkit.usersession.UserSessionFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Holds one user's login state; the document access and user session are created lazily on first
 * use, and free() releases them but never the shared WebI engine.
 */
public class SessionContext implements IReleasable {

    /**
     * DocumentAccess manager: see IDocumentAccess and it's implementations for
     * more details.
     */
    private IDocumentAccess _docAccess;

    /**
     * UserSession manager: see UserSession and it's implementations for more
     * details.
     */
    private IUserSession _userSession;

    /**
     * LoginInfo information: see LoginInfo for more details.
     */
    private LoginInfo _loginInfo;

    /**
     * WebIEngine: see WebIEngine and it's implementations for more details.
     */
    private IWebIEngine _webiEngine;

    private HashMap<String, Object> _contextValues;

    private String raylightSessionID;

    /**
     * Constructs a SessionContext specifying LoginInfo information and the
     * WebiEngine.
     * 
     * @param loginInfo
     *            LoginInfo information identifying the user/session.
     * @param webiEngine
     *            the webiEngine to use.
     */
    protected SessionContext(LoginInfo loginInfo, IWebIEngine webiEngine) {
        // loginInfo may be null; logon methods then do nothing, and isHTTPMode returns false.
        _loginInfo = loginInfo;
        // Parent
        _webiEngine = webiEngine;

        _contextValues = new HashMap<String, Object>();
    }

    /**
     * @return the raylightSessionID
     */
    public String getRaylightSessionID() {
        return raylightSessionID;
    }

    /**
     * @param raylightSessionID
     *            the raylightSessionID to set
     */
    public void setRaylightSessionID(String raylightSessionID) {
        this.raylightSessionID = raylightSessionID;
    }

    /**
     * Accessor on logInfo information.
     * 
     * @return _loginInfo the LoginInfo associated with this context
     */
    public LoginInfo getLoginInfo() {
        return _loginInfo;
    }

    /**
     * Releases the document access, login info and user session held by this
     * context. Please note that this function should be called ONLY if object
     * is not used at all. At the end of this method, object shouldn't be
     * referenced anymore. The WebI engine is not freed here.
     */
    @Override
    public void free() {
        WILogger.debug(this, "Freeing SessionContext");

        // Order is document access, then login info, then user session. After this, the logon
        // methods see a null LoginInfo and do nothing.
        if (_docAccess != null) {
            _docAccess.free();
            _docAccess = null;
        }

        if (_loginInfo != null) {
            _loginInfo.free();
            _loginInfo = null;
        }

        if (_userSession != null) {
            _userSession.free();
            _userSession = null;
        }

        WILogger.debug(this, "Free SessionContext done");

    }

    /**
     * This method is for public usage and thus logOnWithLoginInformation is
     * only called from parents with a session.
     * 
     * @throws WIException
     *             raised when a webi toolkit exception occured.
     */
    public synchronized void logon() throws WIException {

        // A serialized session in the LoginInfo means the login already exists, so this fails with
        // ALREADYLOGGED before any user session is created.
        if (_loginInfo != null) {
            String serSession = (String) _loginInfo
				.get(LoginKey.SERIALIZEDSESSION);
            if (null != serSession) {
                WILogger.error(this, "User already logged");
                throw WIExceptionFactory.ALREADYLOGGED;
            }
            getUserSession().logon();
        }
    }

    /**
     * Logs on with the serialized session.
     */

    public synchronized void logonWithSerializedSession() throws WIException {

		// A null map selects the user session's no-argument serialized logon.
		logonWithSerializedSession(null);
	}

    /**
     * This method is for public usage and logs on with the serialized session
     * or the remote info of the current LoginInfo.
     * @param map map that contains the key-value pairs for the SESSION_MAP associated with the current LoginInfo.
     * @throws WIException raised when a webi toolkit exception occured.
     */
    public synchronized void logonWithSerializedSession(final Map<String, String> map) throws WIException {

        if (_loginInfo != null) {
            String serSession = _loginInfo
                    .getString(LoginKey.SERIALIZEDSESSION);
            
            Object remoteInfo = _loginInfo.get(LoginKey.REMOTEINFO);
                    
            // Either a serialized session or remote info is enough to log on; only when both are
            // absent is NOTLOGGED thrown.
            if (serSession == null && remoteInfo == null) {
                WILogger.error(this, "Serialized session is null");
                throw WIExceptionFactory.NOTLOGGED;
            }
			// Any non-null map, even an empty one, takes the map overload.
			if(map != null){
                getUserSession().logonWithSerializedSession(map);
            }
            else{
                getUserSession().logonWithSerializedSession();
            }
        }
    }

    /**
     * This method is for public usage. It logout a user if a user is logged in.
     * 
     * @throws WIException
     *             raised when a webi toolkit exception occured.
     */
    public void logoff() throws WIException {

        // Logoff ends with free(), so this context cannot be used again afterwards.
        if (null == _loginInfo || !isLogged()) {
            WILogger.error(this, "Logoff failed, user is not logged");
            throw WIExceptionFactory.NOTLOGGED;
        }

        getUserSession().logoff();
        free();
    }

    /**
     * This method is for public usage. It gives the status of a user session
     * (true if a user is logged false if not).
     * 
     * @return true if a user is logged false if not.
     */
    public boolean isLogged() {

        // Reports false without creating a user session, so calling it has no side effect.
        if (_userSession == null) {
            return false;
        }
        return _userSession.isLogged();
    }

    /**
     * Checks if the logininfo indicates this session was created to connect via
     * HTTP.
     * 
     * @return true if the logininfo indicates this session was created to
     *         connect via HTTP, false otherwise
     */
    public boolean isHTTPMode() {
        boolean httpMode = false;
        if (_loginInfo != null) {
            httpMode = _loginInfo.isHTTPMode();
        }
        return httpMode;
    }

    /**
     * Returns the user session. A new user session will be created if it does
     * not exist or null. This factory takes into account the mode of use
     * (standalone of client-server mode) and the type of information to use for
     * the instantiation of the corresponding subclass.
     * 
     * @throws WIException
     *             raised when a webi toolkit exception occured.
     * 
     * @return The user session.
     */
    public IUserSession getUserSession() throws WIException {

        // Factory to create the corresponding UserSession depending
        // on _webiEngine mode and _loginInfo type.

        if (_userSession == null) {
            // Created once from the current LoginInfo and engine, then reused until free() clears
            // it.
            _userSession = UserSessionFactory.getUserSession(_loginInfo,
                    _webiEngine);
        }
        return _userSession;
    }

    /**
     * Returns the core context of the document access.
     * 
     * @return the core context of the document access.
     * @throws WIException
     *             raised when a webi toolkit exception occured.
     */
    public synchronized IContext getCoreContext() throws WIException {

        // May create the document access as a side effect.
        return getDocumentAccess().getCoreContext();
    }

    /**
     * Returns the Document Access. A new document access will be created if it
     * does not exist or null. This factory takes into account the mode of use
     * (standalone of client-server mode) and the type of information to use for
     * the instantiation of the corresponding subclass.
     * 
     * @throws WIException
     *             raised when a webi toolkit exception occured.
     * 
     * @return The Document Access.
     */
    protected synchronized IDocumentAccess getDocumentAccess() throws WIException {

        // Factory to create the corresponding DocumentAccess
        // depending on _loginInfo.

        if (_docAccess == null) {

            // The document access depends only on the LoginInfo, not on the engine.
            _docAccess = DocumentAccessFactory.getDocumentAccess(_loginInfo);
        }

        return _docAccess;
    }

    /**
     * Allows the developer to create a new SessionContext Object.
     * 
     * @param loginInfo
     *            LoginInfo information identifying the user/session.
     * @param webiEngine
     *            The webiEngine used.
     * @return A new SessionContext.
     */
    public static SessionContext getSessionContext(LoginInfo loginInfo,
	    IWebIEngine webiEngine) {

        // Returns an unregistered context; SessionContextManager.createSessionContext also starts
        // the engine and stores the context in its map.
        return new SessionContext(loginInfo, webiEngine);
    }

    /**
     * Get the auth plugin info list from the collocated container.
     * 
     * @return the auth plugin infos, or null on failure
     */
    public List<?> getAuthInfo() {
	// Any failure is logged and turned into null, so callers must handle a null list.
	try {
	    CollocatedContainer container = CollocatedContainer.instance();
	 
	    return container.getAuthPluginInfos();
	} catch (Exception e) {
	    WILogger.error(SessionContext.class, e,
		    new String[] { "getAuthInfo failed" });
	    return null;
	}
    }

    /**
     * Get the repository access info list from the connection cache.
     * 
     * @return the repository access infos, or null on failure
     */
    @SuppressWarnings("unchecked")
    public List<?> getSystemInfo() {

	// Returns a copy of the repository access list, or null when anything fails, including
	// resolving the cache path.
	List<?> arrayList = new ArrayList();

	try {
	    ConfigManager configManager = new ConfigManager(getConnectionCachePath());

	    arrayList = new ArrayList<Object>(configManager.getRepoAccessInfoList());
	} catch (Exception e) {
	    WILogger.error(SessionContext.class, e,
		    new String[] { "getAuthInfo failed" });
	    arrayList = null;
	}

	return arrayList;
    }

    private String getConnectionCachePath() throws WIException {
	// May create the user session as a side effect.
	return getUserSession().getCachePath();
    }

    /**
     * WebiAPI usage - get the Context value for the SessionContext
     * 
     * @param key
     *            String
     * @return object
     */
    public Object getContextValue(String key) {

	// Returns null both for an absent key and for a key stored with a null value.
	return _contextValues.get(key);
    }

    /**
     * WebiAPI usage - set the Context value for the SessionContext
     * 
     * @param key
     *            key
     * @param value
     *            object
     */
    public void addContextValue(String key, Object value) {

	// An existing value for the same key is replaced.
	_contextValues.put(key, value);
    }

    /**
     * WebiAPI usage - get the Context value for the SessionContext
     * 
     * @param key
     *            String
     * @param clazz
     *            Class
     * @return the value cast to clazz
     */
    public <T> T getContextValue(String key, Class<T> clazz) {
	// Class.cast passes null through and throws ClassCastException when the stored value has
	// another type.
	return clazz.cast(getContextValue(key));
    }


	public DocumentInstanceWrapper openLocalDocument(String docName) {
		return openLocalDocument(docName, null);
	}

	public DocumentInstanceWrapper openLocalDocument(String docName, String pvl) {
		// Not being logged returns null here rather than throwing.
		if(!isLogged()) {
			return null;
		}
		
		DocumentInstanceWrapper docInstance = getDocumentAccess().openLocalDocument(docName, pvl);
		// Every returned wrapper is linked back to this context; a null wrapper from the document
		// access would fail here.
		updateDocinstance(docInstance);
        
        return docInstance;
	}



	public DocumentInstanceWrapper loadDocument(int documentId) {
		return loadDocument(documentId, null);
	}

	public DocumentInstanceWrapper loadDocument(int documentId, String pvl) {
		if(! isLogged()) {
			return null;
		}

		DocumentInstanceWrapper docInstance = getDocumentAccess().loadDocument(documentId, pvl);
		updateDocinstance(docInstance);

      return docInstance;
	}

	public DocumentInstanceWrapper createDocument() {
		return createDocument(null);
	}
	
	public DocumentInstanceWrapper createDocument(String pvl) {
		// Reading direction defaults to left-to-right.
		return createDocument(pvl, ReadingDirection.LTR);
	}
	
	public DocumentInstanceWrapper createDocument(String pvl, ReadingDirection direction) {
		// No logged-in check: creation is handed straight to the document access.
		DocumentInstanceWrapper docInstance = getDocumentAccess().createDocument(pvl, direction);
		updateDocinstance(docInstance);
        return docInstance;
	}

	
	
	public DocumentInstanceWrapper getDocumentFromStorageToken(String token) {
	    if (! isLogged()) {
	    	return null;
	    }

	    DocumentInstanceWrapper docInstance = getDocumentAccess().getDocumentFromStorageToken(token);
		updateDocinstance(docInstance);

	    return docInstance;
	}

	public void closeDocument(DocumentInstanceWrapper document) {
		// Closing is silently skipped when not logged.
		if(isLogged()) {
        getDocumentAccess().closeDocument(document);
    }
    }

	private void updateDocinstance(DocumentInstanceWrapper docInstance) {
		docInstance.setSessionContext(this);
    }

    public void saveDocument(DocumentInstanceWrapper document, int folderId, String name, Properties properties,List<Integer>categs, List<Integer> personalCategs, boolean overwrite, boolean saveWithComments){
       // Saving is silently skipped when not logged; the caller gets no signal.
       if(isLogged()) {
            getDocumentAccess().saveDocument(document, folderId, name, properties, categs, personalCategs, overwrite, saveWithComments);
		}
	}
    public void saveDocument(DocumentInstanceWrapper document){
        if(isLogged()) {
    	    getDocumentAccess().saveDocument(document);
        }
    }

    public void saveDocumentToPath(DocumentInstanceWrapper document, String documentPath, Properties documentProperties, Properties securityProperties){
       	if(isLogged()) {
            getDocumentAccess().saveDocumentToPath(document, documentPath, documentProperties, securityProperties);
		}
	}

    public boolean keepAlive (DocumentInstanceWrapper document){
       boolean success = false;
       // Reports false both when not logged and when the keep-alive itself fails.
       if(isLogged()) {
            success = getDocumentAccess().keepAlive(document);
		}
       return success;
    }
}
