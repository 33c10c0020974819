/*
 * Adds nothing of its own; construction passes the login information to DocumentAccessCommonImpl,
 * which supplies every operation.
 */
package com.sap.webi.client.toolkit.internal.document;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;

public class DocumentAccessJRPImpl extends DocumentAccessCommonImpl {
	public DocumentAccessJRPImpl(LoginInfo loginInfo) throws WIException {
		super(loginInfo);
	}
	
}
