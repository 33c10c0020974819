/*
 * Builds the user-session implementation that matches the deployment stored in the login info,
 * passing it the login info and engine. The caller receives it only through the IUserSession
 * interface.
 */
package com.sap.webi.client.toolkit.usersession;

import com.sap.webi.client.toolkit.Deployment;
import com.sap.webi.client.toolkit.IWebIEngine;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.LoginKey;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.internal.usersession.UserSessionDHTMLImpl;
import com.sap.webi.client.toolkit.internal.usersession.UserSessionJRPImpl;
import com.sap.webi.client.toolkit.internal.usersession.UserSessionRCImpl;
import com.sap.webi.client.toolkit.logger.WILogger;

public class UserSessionFactory {

	private UserSessionFactory() {
	}

	public static IUserSession getUserSession(LoginInfo loginInfo, IWebIEngine webiEngine)
			throws WIException {

		IUserSession userSession = null;

		// The value under DEPLOYMENT must be a Deployment, or the cast fails; if it is null, the
		// switch throws a NullPointerException.
		Deployment deployment = (Deployment) loginInfo.get(LoginKey.DEPLOYMENT);
		switch (deployment) {
		case RICHCLIENT:
			userSession = new UserSessionRCImpl(loginInfo, webiEngine);
			break;
		case DHTML:
			userSession = new UserSessionDHTMLImpl(loginInfo, webiEngine);
			break;
		case JRP:
			userSession = new UserSessionJRPImpl(loginInfo, webiEngine);
			break;
		// Any other Deployment constant is logged, with userSession still null, and rejected by
		// throwing the exception held in a static field.
		default:
			WILogger.error(userSession, deployment.getValue(),
					"unknown deployment");
			throw WIExceptionFactory.DEPLOYMENTNOTSUPPORTED;
		}

		return userSession;
	}
}
