/*
 * Session that lazily creates its default SystemInfo and its ResourceManager on first request and
 * returns the same instance on later calls. The resource manager combines the inherited login
 * information with a RepositoryAccessJRPImpl built on this session's engine.
 */
package com.sap.webi.client.toolkit.internal.usersession;

import com.sap.webi.client.toolkit.IWebIEngine;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.SystemInfo;
import com.sap.webi.client.toolkit.internal.repository.RepositoryAccessJRPImpl;
import com.sap.webi.client.toolkit.repository.ResourceManager;

public class UserSessionJRPImpl extends UserSessionCommonImpl {
	/**
	 * Null until the first getSystemDefaultInfo call, then reused.
	 */
	SystemInfo	_defaultSystemInfo = null;

	/**
	 * Default constructor
	 * @param loginInfo the login information of the session
	 * @param webiEngine the engine used to process requests
	 */
	public UserSessionJRPImpl(LoginInfo loginInfo, IWebIEngine webiEngine) {
		super(loginInfo, webiEngine);
	}

	@Override
	public SystemInfo getSystemDefaultInfo() {
		if (_defaultSystemInfo == null) {
			_defaultSystemInfo = new SystemInfo();
		}
		return _defaultSystemInfo;
	}

	public synchronized ResourceManager getResourceManager() {
		// Synchronized, so concurrent first callers get one shared manager; _resourceManager and
		// _loginInfo are inherited fields.
		if(_resourceManager == null) {
			_resourceManager = new ResourceManager(_loginInfo, new RepositoryAccessJRPImpl(this.getWebIEngine()));
		}
		return _resourceManager;
	}

}
