/*
 * Adapts the shared repository access to the RC engine: the constructor hands the engine straight
 * to the parent, free() runs the parent's cleanup before logging, and the personal-category,
 * corporate-category and parameter-printing queries each throw UnsupportedOperationException
 * whatever arguments they get.
 */
package com.sap.webi.client.toolkit.internal.repository;

import com.sap.webi.client.toolkit.IWebIEngine;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.List;

public class RepositoryAccessRCImpl extends RepositoryAccessCommonImpl {

	public RepositoryAccessRCImpl(IWebIEngine webiEngine) {
		super(webiEngine);
	}

	/**
	 * Free resources.
	 */
	@Override
	public void free(){
		// The parent's free() runs first, so both debug lines below are written only after the
		// inherited cleanup has returned.
		super.free();
		
		WILogger.debug(this, "Freeing RepositoryAccessRCImpl ..."); //$NON-NLS-1$
	
		WILogger.debug(this, "Free RepositoryAccessRCImpl done"); //$NON-NLS-1$
	}

	@Override
	public List<String> getPersonalCategoriesList(LoginInfo loginInfo, int docId) throws WIException{
		throw new java.lang.UnsupportedOperationException("Not Implemented yet.");
	}
	
	@Override
	public List<String> getCorporateCategoriesList(LoginInfo loginInfo, int docId) throws WIException{
		throw new java.lang.UnsupportedOperationException("Not Implemented yet.");
	}

	@Override
	public boolean printBOMMParameters(LoginInfo loginInfo, StringBuffer strBuff) throws WIException{
		throw new java.lang.UnsupportedOperationException("Not Implemented yet.");
	}
}
