package com.sap.webi.client.toolkit.internal.usersession;

import com.sap.webi.client.toolkit.IWebIEngine;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.internal.repository.RepositoryAccessDHTMLImpl;
import com.sap.webi.client.toolkit.repository.ResourceManager;

public class UserSessionDHTMLImpl extends UserSessionCommonImpl {
	/**
	 * Default constructor
	 * @param loginInfo the login information of the session
	 * @param webiEngine the engine used to process requests
	 */
	public UserSessionDHTMLImpl(LoginInfo loginInfo, IWebIEngine webiEngine) {
		super(loginInfo, webiEngine);
	}
	
	public ResourceManager getResourceManager(){
		if(null == _resourceManager) {
			_resourceManager = new ResourceManager(_loginInfo, new RepositoryAccessDHTMLImpl(this.getWebIEngine()));
		}
		return _resourceManager; 
	}

}
