/*
 * Adds no behaviour: the constructor hands the login information to DocumentAccessCommonImpl,
 * whose operations it inherits unchanged.
 */
package com.sap.webi.client.toolkit.internal.document;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;

public class DocumentAccessDHTMLImpl extends DocumentAccessCommonImpl {
	public DocumentAccessDHTMLImpl(LoginInfo loginInfo) throws WIException {
		super(loginInfo);
	}

}
