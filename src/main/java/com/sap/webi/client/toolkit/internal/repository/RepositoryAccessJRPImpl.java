/*
 * Adds nothing: the constructor passes the engine to RepositoryAccessCommonImpl, which supplies
 * all behaviour.
 */
package com.sap.webi.client.toolkit.internal.repository;

import com.sap.webi.client.toolkit.IWebIEngine;

public class RepositoryAccessJRPImpl extends RepositoryAccessCommonImpl {

	public RepositoryAccessJRPImpl(IWebIEngine webiEngine) {
		super(webiEngine);
	}
}
