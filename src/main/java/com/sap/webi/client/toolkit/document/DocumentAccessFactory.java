/*
 * Builds the IDocumentAccess matching the Deployment stored under LoginKey.DEPLOYMENT, passing the
 * same LoginInfo to the rich client, DHTML or JRP implementation; any other deployment is logged
 * and rejected.
 */
package com.sap.webi.client.toolkit.document;

import com.sap.webi.client.toolkit.Deployment;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.LoginKey;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.internal.document.DocumentAccessDHTMLImpl;
import com.sap.webi.client.toolkit.internal.document.DocumentAccessJRPImpl;
import com.sap.webi.client.toolkit.internal.document.DocumentAccessRCImpl;
import com.sap.webi.client.toolkit.logger.WILogger;

public class DocumentAccessFactory
{
	/**
	 * Protected so callers use the static method, while subclasses can still extend the factory.
	 */
	protected DocumentAccessFactory()
	{
	}

	/**
	 * Class-level lock, so concurrent calls construct implementations one at a time.
	 */
	public static synchronized IDocumentAccess getDocumentAccess(LoginInfo loginInfo) throws WIException
	{
		IDocumentAccess reProxy = null;
		
		// try to create a document access for the specified deployment
		Deployment deployment = (Deployment)loginInfo.get(LoginKey.DEPLOYMENT);
		// A null deployment makes this switch throw NullPointerException before any case runs.
		switch(deployment)
		{
			case RICHCLIENT :
				reProxy = new DocumentAccessRCImpl(loginInfo);
				break;
				
			case DHTML:
				reProxy = new DocumentAccessDHTMLImpl(loginInfo);
				break;
				
            case JRP:
                reProxy = new DocumentAccessJRPImpl(loginInfo);
                break;
                
			default:
				// Logs the deployment's value before throwing the shared DEPLOYMENTNOTSUPPORTED
				// exception, so nothing is returned.
				WILogger.error(DocumentAccessFactory.class, new String[] { deployment.getValue(), "unknown deployment" });
				// we can't create any proxies therefore we can't continue anyway
				throw WIExceptionFactory.DEPLOYMENTNOTSUPPORTED;				
		}

		return reProxy;
	}
}
