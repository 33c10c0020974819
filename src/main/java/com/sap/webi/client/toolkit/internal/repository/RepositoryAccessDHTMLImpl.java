/*
 * Adds nothing: the constructor passes the engine to RepositoryAccessCommonImpl, which supplies
 * all behaviour.
 */
package com.sap.webi.client.toolkit.internal.repository;

import com.sap.webi.client.toolkit.IWebIEngine;

public class RepositoryAccessDHTMLImpl extends RepositoryAccessCommonImpl {

	public RepositoryAccessDHTMLImpl(IWebIEngine webiEngine) {
		super(webiEngine);
	}

}
