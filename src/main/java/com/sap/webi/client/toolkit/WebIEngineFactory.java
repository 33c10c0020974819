package com.sap.webi.client.toolkit;

import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.internal.WebIEngineDHTMLImpl;
import com.sap.webi.client.toolkit.internal.WebIEngineJRPImpl;
import com.sap.webi.client.toolkit.internal.WebIEngineRCImpl;
import com.sap.webi.client.toolkit.logger.WILogger;

/**
 * WebIEngine singleton factory.
 * 
 */
public class WebIEngineFactory {

    /**
     * Private constructor: make that the Factory cannot be instantiated.
     */
    private WebIEngineFactory() {
    }

    /**
     * Returns the WebI engine instance matching the deployment of the given
     * login info.
     * 
     * @param loginInfo
     *            the login info holding the deployment type.
     * @return the webiEngine
     * @throws WIException raised when a webi toolkit exception occured
     */
    public synchronized static IWebIEngine getWebIEngine(LoginInfo loginInfo) throws WIException {

        IWebIEngine instance = null;

        Deployment deployment = (Deployment) loginInfo.get(LoginKey.DEPLOYMENT);

        // Check deployment requirement.
        if (deployment == null) {
            WILogger.error(WebIEngineFactory.class, "null",
                    "unknown deployment");
            throw WIExceptionFactory.DEPLOYMENTNOTSUPPORTED;
        }

        switch (deployment) {

        case RICHCLIENT:
            instance = WebIEngineRCImpl.getInstance();
            break;

        case DHTML:
            instance = WebIEngineDHTMLImpl.getInstance();
            break;

        case JRP:
            instance = WebIEngineJRPImpl.getInstance();
            break;

        default:
            WILogger.error(WebIEngineFactory.class, deployment.getValue(),
                    "unknown deployment");
            throw WIExceptionFactory.DEPLOYMENTNOTSUPPORTED;
        }

        return instance;

    }

}
