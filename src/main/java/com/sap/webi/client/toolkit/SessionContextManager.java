package com.sap.webi.client.toolkit;

import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is the manager of SessionContext. It manages a caching map of
 * SessionContext objects keyed by LoginInfo id.
 * 
 */
public class SessionContextManager {

    /**
     * Map that contains the SessionContext associated to each LoginInfo id.
     * This map can be cleaned using the release method.
     */
    private Map<String, SessionContext> map = new ConcurrentHashMap<String, SessionContext>();

    /**
     * The WebI engine used for this session context manager.
     */
    private IWebIEngine webiEngine;

    /**
     * Cleans the data attached to this object.
     */
    public void free() {

        // After this the map is null, so every other method of this manager fails; the engine is
        // freed here, never by SessionContext.free.
        WILogger.debug(this, "Freeing SessionContextManager");

        // Clear map
        clear();

        map = null;

        if (webiEngine != null) {
            webiEngine.free();
            webiEngine = null;
        }

        WILogger.debug(this, "Free SessionContextManager done");
    }

    private void clear() {

        // release all SessionContexts
        for (String loginInfoId : map.keySet()) {
            // Entries are not removed one by one; map.clear() drops them all at the end. A
            // rethrown error stops the loop before that clear.
            releaseSessionContext(loginInfoId, false);
        }
        map.clear();
    }

    /**
     * Free the SessionConext attached to a LoginInfo.
     */
    private void releaseSessionContext(String loginInfoId, boolean clearItem) {

        WILogger.debug(this,
                "release SessionContext for LoginInfo(" + loginInfoId + ")");

        // Throws IllegalArgumentException for a null id.
        SessionContext ctx = getSessionContext(loginInfoId);

        if (ctx != null) {
            
            WILogger.debug(this, "Freeing SessionContext attached to user: ",
                    ctx.getLoginInfo() != null ? (String)ctx.getLoginInfo().get(LoginKey.USERNAME) : "LoginInfo == null");

            try {
                // logoff() already frees the context, so free() is called directly only for
                // contexts that are not logged.
                if (ctx.isLogged()) {
                    ctx.logoff();
                } else {
                    ctx.free();
                }
            } catch (WIException e) {
                WILogger.error(this, e.getMessage());
                // WIException is not declared by this method, so it propagates as an unchecked
                // exception.
                if (!WIExceptionFactory.NOTLOGGED.equals(e)) {
                    // Only a "not logged" error is tolerated here; the
                    // map entry is still removed by the finally block.
                    throw e;
                }
            } finally {
                // With clearItem, the entry is removed even when the error is rethrown.
                if (clearItem) {
                    removeSessionContext(loginInfoId);
                }
            }

        } else {
            WILogger.warn(this, "No SessionContext attached to LoginInfo("
                    + loginInfoId + ")");
        }

        WILogger.debug(this, "Free SessionContext done");

    }

    private void removeSessionContext(String loginInfoId) {
        WILogger.debug(this, "remove SessionContext from map for LoginInfo("
                + loginInfoId + ")");
        map.remove(loginInfoId);
    }

    /**
     * Matching sessionContext base on deployment mode and client information.
     * 
     * @param deployment
     *            the deployment mode
     * @param serSession
     *            the serialized session
     * @param createSessionContext
     *            true if new sessionContext need to be created if not found
     * @return the SessionContext otherwise null if not found
     */
    public synchronized SessionContext matchSessionContext(Deployment deployment,
            String serSession, boolean createSessionContext) {

        SessionContext sessionContext = null;

        // Null serSession or deployment returns null, even when creation is requested.
        if (null != serSession && null != deployment) {

            WILogger.info(this,
                    "retrieve session context from server with serialized session",
                    serSession);

            // Move along all entries to find a match
            for (SessionContext context : map.values()) {

                LoginInfo loginInfo = context.getLoginInfo();

                // Every stored context must still have its LoginInfo; one freed directly
                // (LoginInfo set to null) would fail this loop.
                Deployment curDeployment = (Deployment) loginInfo
					.get(LoginKey.DEPLOYMENT);

                String curSerSession = (String) loginInfo
					.get(LoginKey.SERIALIZEDSESSION);

                // Match serialized session and deployment.
                if (serSession.equals(curSerSession)
                        && deployment.equals(curDeployment)) {
                    WILogger
                            .info(this,
                                    "Success return session context from existing logininfo");
                    sessionContext = context;
                    // No need to go further, the catch is that first matching
                    // session is the good one.
                    break;
                }
            }

            // Create a sessionContext if defined as such:
            // The serSession match no sessionContext so create a new one.
            if (sessionContext == null && createSessionContext) {
		// The new LoginInfo holds only the deployment and serialized session, and is stored under
		// its own id.
		LoginInfo loginInfo = LoginInfo.createWithSerializedSession(deployment, serSession);
		sessionContext = createSessionContext(loginInfo);
                WILogger.info(this, "Success return new session context");
            }
        }

        return sessionContext;
    }

    /**
     * Matching sessionContext base on logininfo information.
     * 
     * @param loginInfo
     *            LoginInfo information identifying a user session.
     * 
     * @param createSessionContext
     *            true if new sessionContext need to be created if not found
     * @return the SessionContext otherwise null if not found
     */
    public synchronized SessionContext matchSessionContext(LoginInfo loginInfo,
            boolean createSessionContext) {

        SessionContext sessionContext = null;

        // Null server or user returns null, even when creation is requested.
        String server = loginInfo.getString(LoginKey.SERVER);

        String user = loginInfo.getString(LoginKey.USERNAME);

        if (server != null && user != null) {

            // Move along all entries to find a match
            for (SessionContext context : map.values()) {

                LoginInfo info = context.getLoginInfo();

                // Case-insensitive match on server and user only, so a caller with a different
                // LoginInfo id for the same user and server gets the existing context.
                if (server.equalsIgnoreCase(info
                        .getString(LoginKey.SERVER))
                        && user.equalsIgnoreCase(info
                                .getString(LoginKey.USERNAME))) {
                    sessionContext = context;
                    break;
                }
            }

            // Create a sessionContext if defined as such:
            // The user/server didn't match properly so create a new record
            // with
            // the
            // context
            if (sessionContext == null && createSessionContext) {
                // Stored under the id of the LoginInfo passed in.
                sessionContext = createSessionContext(loginInfo);
            }
        }

        return sessionContext;
    }

    /**
     * Release a sessionContext depending on logininfo information.
     * 
     * @param loginInfo
     *            The user and server association
     */
    public void releaseSessionContext(LoginInfo loginInfo) {

        if (loginInfo == null) {
            throw new IllegalArgumentException(
                    "Must provide a non null loginInfo to release the associated SessionContext");
        }
        
        // Passing true removes the map entry after the context is released.
        releaseSessionContext(loginInfo.getId(), true);
    }

    /**
     * Returns the SessionContext object associated to the loginInfo object
     * passed in argument. The LoginInfo is expected to uniquely identify a
     * user/session.
     * 
     * @param loginInfo
     *            The user and server association
     * @return the associated session context
     */
    public SessionContext getSessionContext(LoginInfo loginInfo) {
        // A null loginInfo fails here with NullPointerException before the id check.
        return getSessionContext(loginInfo.getId());
    }

    /**
     * Returns the SessionContext object associated to the loginInfoId passed in argument. The LoginInfo is expected to uniquely
     * identify a user/session.
     * @param loginInfoId The loginInfoId.
     * @return the associated SessionContext.
     */
    public SessionContext getSessionContext(String loginInfoId) {

        if (loginInfoId == null) {
            throw new IllegalArgumentException(
                    "Must provide a non null loginInfoId to get the associated SessionContext");
        }

        return map.get(loginInfoId);
    }

	/**
     * Create a SessionContext object associated to the LoginInfo information
     * object passed in argument. The LoginInfo is expected to uniquely identify
     * a user/session.
     * 
     * @param loginInfo
     *            LoginInfo information identifying a user session.
     *
     * @return the newly created SessionContext object.
     */
    public SessionContext createSessionContext(LoginInfo loginInfo) {

        WILogger.debug("create SessionContext for LoginInfo(" + loginInfo.getId() + ")");

        // Start the WebiEngine (if required)
        startWebiEngine(loginInfo);

        // Create the SessionContext using the webiEngine
        SessionContext sessionContext = SessionContext.getSessionContext(loginInfo, webiEngine);

        // Map.put replaces any context already stored under the same id without freeing it.
        storeSessionContext(loginInfo, sessionContext);

        WILogger.info(this, "Success return new session context");

        return sessionContext;
    }

    /**
     * Returns all session contexts associated to this object.
     * 
     * @return the collection of session contexts associated to this object.
     */
    public Collection<SessionContext> getSessionContexts() {
        // A snapshot; later map changes do not affect it.
        return new ArrayList<SessionContext>(map.values());
    }

    /**
     * Start the webi engine according to the logininfo passed in argument.
     * 
     * @param loginInfo
     *            LoginInfo information identifying a user session.
     */
    public synchronized void startWebiEngine(LoginInfo loginInfo) {
        // The engine is built from the first LoginInfo only; later LoginInfos reuse it whatever
        // their own settings.
        if (webiEngine == null) {
            webiEngine = WebIEngineFactory.getWebIEngine(loginInfo);
            webiEngine.start();
        }
    }

    /**
     * Store the SessionContext object in the cache (ie this SessionContextManager). The LoginInfo is
     * expected to uniquely identify a user/session.
     * @param loginInfo LoginInfo information identifying a user session.
     * @param sessCtx The SessionContext object
     */
    protected void storeSessionContext(LoginInfo loginInfo, SessionContext sessCtx) {
        // ConcurrentHashMap rejects null keys and values, so a null id or context throws
        // NullPointerException.
        map.put(loginInfo.getId(), sessCtx);
    }

    /**
     * Returns the session contexts which are connected with server.
     * 
     * @param server server of these SessionContexts.
     * @return the session contexts connected with server.
     */
    public List<SessionContext> getSessionContextIfAlreadyConnected(String server) {
        List<SessionContext> lstSessionContext = new ArrayList<SessionContext>();

        if (server != null) {

            for (SessionContext context : map.values()) {
                LoginInfo loginInfo = context.getLoginInfo();
                // Contexts whose LoginInfo has been freed are skipped. Unlike matchSessionContext,
                // the server match here is case-sensitive.
                if (loginInfo != null) {
                    if (server.equals(loginInfo.get(LoginKey.SERVER))) {
                        if (context != null) {
                            lstSessionContext.add(context);
                        }
                    }
                }
            }
        }
        return lstSessionContext;
    }
}
