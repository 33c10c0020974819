package com.sap.webi.client.toolkit.repository;

import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.logger.WILogger;

/**
 * This class is responsible to manage/access the information related to the Business Objects Metadata Manager per user.
 *
 */

public class BOMMManager {

	private IRepositoryAccess _repoFacade 	= null; 
	private LoginInfo _loginInfo = null;
	
	
	// contructor/destructor
	public BOMMManager(LoginInfo loginInfo, IRepositoryAccess repoFacade) 
	{	
		_loginInfo = loginInfo; 
		_repoFacade = repoFacade; 
	}
	
	
	public void free() 
	{ 
		WILogger.debug(this, "Freeing BOMMManager" ); 

		_repoFacade = null; 
		_loginInfo 	= null;
		
		WILogger.debug(this, "Free BOMMManager done" ); 
	}
	
	//
	// public access methods to the repository 
	//
	public boolean printBOMMParameters(StringBuffer strBuff) {
		return _repoFacade.printBOMMParameters(_loginInfo, strBuff);
	}

}
