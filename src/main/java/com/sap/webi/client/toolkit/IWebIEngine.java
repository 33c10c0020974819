package com.sap.webi.client.toolkit;

import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.server.IServer;
import com.businessobjects.sdk.core.server.IServerRequest;
import com.businessobjects.sdk.core.server.IServerResponse;
import com.sap.webi.client.toolkit.exception.WIException;

import java.util.Map;
import java.util.Properties;

/**
 * The WebI engine allows access to the WebI models
 */
public interface IWebIEngine {

    /**
     * Start the engine
     */
    void start() throws WIException;

    /**
     * Start the engine with the properties passed in parameter
     */
    void start(Properties properties) throws WIException;

    /**
     * Stop the engine
     */
    void stop() throws WIException;

    /**
     * Unlike start and stop, this declares no WIException, so callers can invoke it from cleanup
     * code without catching a checked exception. Implementations cannot throw checked exceptions
     * from it.
     */
    void free();

    /**
     * Process a server request within the given core context
     */
    IServerResponse processRequest(IServerRequest serverReq, IContext coreContext) throws WIException;

    /**
     * Create the corresponding core context
     */
    IContext createCoreContext(LoginInfo loginInfo);

    /**
     * Create the corresponding core context with additional parameters
     */
    IContext createCoreContext(LoginInfo loginInfo, Map<String, String> parameters);

    /**
     * Obtain the server object for the given context
     */
    IServer createServer(IContext context);

} // End of interface
