package com.sap.webi.client.toolkit.internal.usersession;

import com.businessobjects.rebean.wi.server.user.requests.AboutInfoRequest;
import com.businessobjects.rebean.wi.services.IConfigurationService;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.server.internal.MapServerResponse;
import com.sap.webi.client.toolkit.AboutInfos;
import com.sap.webi.client.toolkit.IWebIEngine;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.LoginKey;
import com.sap.webi.client.toolkit.SecurityInfo;
import com.sap.webi.client.toolkit.SystemInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.repository.ResourceManager;
import com.sap.webi.client.toolkit.resource.LocaleEx;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.usersession.IUserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

abstract class UserSessionCommonImpl implements IUserSession {
	protected ResourceManager _resourceManager;

	protected LoginInfo _loginInfo;
	
	private IWebIEngine _webiEngine;
	
	protected boolean _isLogged = false;

	/**
	 * Default constructor
	 * @param loginInfo the login information of the session
	 * @param webiEngine the engine used to process requests
	 */
	public UserSessionCommonImpl(LoginInfo loginInfo, IWebIEngine webiEngine) {
		// Save data
		_loginInfo = loginInfo;
		_webiEngine = webiEngine;
	}
	
	protected IWebIEngine getWebIEngine(){
		return _webiEngine;
	}

	/**
	 * Free resources.
	 */
	public void free() {
		WILogger.debug(this, "Freeing Repository"); //$NON-NLS-1$


		// free memories
		_loginInfo = null;

		// Cleared after freeing, so a second free call skips it.
		if (_resourceManager != null) {
			_resourceManager.free();
			_resourceManager = null;
		}

		WILogger.debug(this, "Free Repository done"); //$NON-NLS-1$
	}

	/**
	 * isLogged indicates whether user is logged.
	 * @return boolean
	 */
	public boolean isLogged() {
		return _isLogged;
	}

	/**
	 * Logon.
	 */
	public synchronized void logon() throws WIException {
		// do nothing !
		// In most of case we use serialized session to logon ...
	}

	/**
	 * Logon with serialized session.
	 */
	public synchronized void logonWithSerializedSession() throws WIException {
		// With null options no session attributes are read, and LoginInfo keeps its current
		// values.
		logonWithSerializedSession(null);
	}

	/**
	 * Logon with serialized session and options.
	 */
	public synchronized void logonWithSerializedSession(Map<String, String> optionsMap) throws WIException {
		// Repeated calls after a successful logon return at once and do not rebuild the core
		// context.
		if (isLogged())
			return;

		// Without a serialized session this falls back to logon(), which does nothing here, so
		// _isLogged stays false.
		if (_loginInfo.getString(LoginKey.SERIALIZEDSESSION) != null) {
			// Start post login process ...
			postLoginProcess(optionsMap, true);

			// Update data & state ...
			_isLogged = true;
		} else {
			// we try to logon with basic parameters
			logon();
		}
	}

	/**
	 * Logoff.
	 */
	public synchronized void logoff() {
		// Do nothing, so far ...
	};

	/**
	 * Get the cache path
	 **/
	public String getCachePath() throws WIException {
		// Default ...
		return null;
	};

	/**
	 * This method must be called just after a login. It's used to give the user
	 * document path and the universes path
	 * @param userDocsPath
	 * @param universePath
	 */
	public void setPathes(String userDocsPath, String universePath) {
		// do nothing ...
	}

	public AboutInfos getAboutInfos() {
		return getAboutInfos(LocaleEx.getDefault());
	}

	public AboutInfos getAboutInfos(Locale locale) {
		AboutInfoRequest about = new AboutInfoRequest(locale);
		
		MapServerResponse response = (MapServerResponse) getWebIEngine().processRequest(about, _loginInfo.getCoreContext());
		Map<String, String> map = response.getAttributes();

		AboutInfos infos = new AboutInfos();

		// Keys missing from the server response leave the matching field null.
		infos.acknowlegement_text = map.get("AboutInfo.ABOUT_acknowlegement_text"); //$NON-NLS-1$
		infos.patentNumbers = map.get("AboutInfo.ABOUT_Patentnumbers"); //$NON-NLS-1$
		infos.copyright_Desktop_products = map.get("AboutInfo.ABOUT_COPYRIGHT_Desktop_products"); //$NON-NLS-1$
		infos.publicName = map.get("AboutInfo.ABOUT_PublicName"); //$NON-NLS-1$
		infos.acknowlegement_title = map.get("AboutInfo.ABOUT_acknowlegement_title"); //$NON-NLS-1$
		infos.copyright_text = map.get("AboutInfo.ABOUT_COPYRIGHT_Text"); //$NON-NLS-1$
		infos.BO_InitialAuthor = map.get("AboutInfo.ABOUT_BO_InitialAuthor"); //$NON-NLS-1$

		IConfigurationService confService = ServicesHelper.getConfigurationService();
		if (this._loginInfo != null && this._loginInfo.getCoreContext() != null ) {
			infos.version = confService.getVersion(this._loginInfo.getCoreContext());
			infos.patches = confService.getVersionDescription(this._loginInfo.getCoreContext());
		}

		return infos;
	}

	public SystemInfo getSystemDefaultInfo() {
		// By default we do not support interactions with the environment!
		return null;
	}

	/**
	 * Check license key.
	 * @param license
	 * @return true success, false otherwise
	 */
	public boolean checkLicense(String license){
		// Not supported by default
		return false;
	}
	
	/**
	 * Change user password
	 */
	public void changePassword(String oldPass, String newPass){
		// Do nothing
	}
	
	/**
	 * postLoginProcess
	 * @param bProcessSecurity : true if security has to be processed
	 */
	protected void postLoginProcess(Map<String, String> attributes, boolean bProcessSecurity) {
		SecurityInfo secInfo = new  SecurityInfo();

		// Save data process results ...
		String max_Token = ""; //$NON-NLS-1$
		// A map holding max_token and nothing else is treated as having no session attributes.
		// Stored LoginInfo fields stay untouched, and max_token is still used for the core
		// context.
		if (attributes != null) {
			max_Token = attributes.get("max_token"); //$NON-NLS-1$
			int asize = attributes.size();
			// if 'max_token' is existed only, the max_token will be wrapped by
			// MapServerResponse, so we delete the map
			if (max_Token != null && asize == 1) {
				attributes = null;
			}
		}
		// Serialized session, domain and user name are overwritten even when their keys are
		// missing, which stores null. Server, cluster and user CUID are only filled when not
		// already set.
		if (attributes != null) {
			_loginInfo.set(LoginKey.SERIALIZEDSESSION, attributes.get("SessionInfo.serSession")); //$NON-NLS-1$

			// get token
			String token = attributes.get("SessionInfo.defaultToken"); //$NON-NLS-1$
			// A missing default token is stored as an empty string, never null.
			token = token == null ? "" : token; //$NON-NLS-1$
			
			_loginInfo.set(LoginKey.LOGONTOKEN, token);
			_loginInfo.set(LoginKey.DOMAIN, attributes.get("SessionInfo.domain")); //$NON-NLS-1$
			_loginInfo.set(LoginKey.USERNAME, attributes.get("SessionInfo.userName")); //$NON-NLS-1$
			
			if (_loginInfo.get(LoginKey.SERVER) == null)
				_loginInfo.set(LoginKey.SERVER, attributes.get("SessionInfo.configName")); //$NON-NLS-1$

			if (_loginInfo.get(LoginKey.CLUSTERNAME) == null)
				_loginInfo.set(LoginKey.CLUSTERNAME, attributes.get("SessionInfo.clusterName")); //$NON-NLS-1$
			
			if (_loginInfo.get(LoginKey.USERCUID) == null) {
				_loginInfo.set(LoginKey.USERCUID, attributes.get("SessionInfo.userCuid")); //$NON-NLS-1$
			}

			// parseBoolean yields false for a missing or non-"true" value, so both flags default
			// to false.
			secInfo.canChangePassword = Boolean.parseBoolean(attributes.get("SessionInfo.canChangePassword"));  //$NON-NLS-1$
			secInfo.mustChangePassword = Boolean.parseBoolean(attributes.get("SessionInfo.mustChangePassword")); //$NON-NLS-1$
		}

		// tell the globalObject the default universes path
		if (_loginInfo.get(LoginKey.UNIVERSEPATH) == null
				&& getSystemDefaultInfo() != null) {
			_loginInfo.set(LoginKey.UNIVERSEPATH, getSystemDefaultInfo().getUniversesPath());
		}

		// Create core context
		IContext coreContext = null;
		// max_token is passed only when present and non-empty; a null or "" value creates the
		// context from LoginInfo alone.
		if (max_Token != null && !("".equals(max_Token))) {//$NON-NLS-1$
			Map<String, String> map = new HashMap<String, String>();
			map.put("max_token", max_Token);//$NON-NLS-1$
			coreContext = this.getWebIEngine().createCoreContext(_loginInfo, map);
		} else {
			coreContext = this.getWebIEngine().createCoreContext(_loginInfo);
		}

		// Update data & state ...
		_loginInfo.set(LoginKey.CORECONTEXT, coreContext);

		// Needs the core context created just above, so this must stay after it.
		if ( bProcessSecurity ) {
			List<String> securedCommands = ServicesHelper
					.getConfigurationService().getUserSecuredCommands(
							coreContext);
			secInfo.addSecurities(securedCommands);

			Map<String, String> app = ServicesHelper
					.getConfigurationService().getAppSettings(coreContext);
			Map<String, String> user = ServicesHelper
					.getConfigurationService().getUserSettings(coreContext);
			secInfo.addSettings(app, user);
		}

		// Stored even when security was skipped; the object then holds only the password flags.
		_loginInfo.set(LoginKey.SECURITYINFO, secInfo);
	}

	public SecurityInfo saveSettings(Map<String, String> app,
			Map<String, String> user) {
		Map<String, String> readApp = null;
		Map<String, String> readUser = null;

		// Each settings map is written and then read back only when given. A null side passes null
		// to addSettings.
		if (app != null) {
			ServicesHelper.getConfigurationService().setAppSettings(
					this._loginInfo.getCoreContext(), app);
			readApp = ServicesHelper.getConfigurationService().getAppSettings(this._loginInfo.getCoreContext());
		}

		if (user != null) {
			ServicesHelper.getConfigurationService().setUserSettings(
					this._loginInfo.getCoreContext(), user);
			readUser = ServicesHelper.getConfigurationService().getUserSettings(this._loginInfo.getCoreContext());
		}

		// Relies on postLoginProcess having stored a SecurityInfo. The same stored instance is
		// updated in place and returned.
		SecurityInfo currentSecurityInfo = ((SecurityInfo)this._loginInfo.get(LoginKey.SECURITYINFO));
		currentSecurityInfo.addSettings(readApp, readUser);
		
		return currentSecurityInfo;
	}
}
