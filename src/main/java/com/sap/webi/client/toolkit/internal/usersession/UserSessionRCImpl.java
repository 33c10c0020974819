/*
 * Runs a user's server session: logon with credentials, logon by cloning a serialized session
 * blob, logoff, password change, license check, and reading or writing the system default paths.
 * Session-level requests go through one server created lazily from the engine and reused until
 * free() destroys it, while password and license requests go through the core context held by the
 * LoginInfo. Before each request the LoginInfo is updated with values such as the cache directory
 * and authentication mode. System default info is fetched once and cached; getCachePath reads from
 * that cache, and setPathes clears it.
 */
package com.sap.webi.client.toolkit.internal.usersession;

import com.bo.repo_proxy.client.RemoteInfoManager;
import com.businessobjects.rebean.wi.server.user.requests.ChangePasswordRequest;
import com.businessobjects.rebean.wi.server.user.requests.ChangePreferredViewingLocaleRequest;
import com.businessobjects.rebean.wi.server.user.requests.CheckLicenseRequest;
import com.businessobjects.rebean.wi.server.user.requests.SetSystemDefaultInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.SystemDefaultInfoRequest;
import com.businessobjects.sdk.core.model.Destroyable;
import com.businessobjects.sdk.core.server.IServer;
import com.businessobjects.sdk.core.server.internal.MapServerResponse;
import com.businessobjects.sdk.core.server.internal.requests.CloneSessionRequest;
import com.businessobjects.sdk.core.server.internal.requests.CloseSessionRequest;
import com.businessobjects.sdk.core.server.internal.requests.CreateSessionRequest;
import com.sap.webi.client.toolkit.Connection;
import com.sap.webi.client.toolkit.IWebIEngine;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.LoginKey;
import com.sap.webi.client.toolkit.SecurityInfo;
import com.sap.webi.client.toolkit.SystemInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.internal.WebIEngineRCImpl;
import com.sap.webi.client.toolkit.internal.repository.RepositoryAccessRCImpl;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.repository.ResourceManager;
import com.sap.webi.client.toolkit.resource.LocaleEx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserSessionRCImpl extends UserSessionCommonImpl {
	
	/**
	 * Cached system defaults; null until first loaded, after setPathes clears it, or when a load
	 * fails, so the next getSystemDefaultInfo call asks the server again.
	 */
	SystemInfo _defaultSystemInfo = null;
	/**
	 * Created on first use by getSharedSessionServer and reused for logon, clone, logoff, system
	 * default and locale requests; free() destroys it and sets it back to null.
	 */
	IServer _sharedSessionServer = null;
	
	/**
	 * Section and key used by logonWithSerializedSession to read the last authentication mode from
	 * the remote info.
	 */
	protected final String HTTPSessionConfigurationSection = "HTTPSessionConfiguration";
	protected final String REPOACCESSINFO_LASTAUTHMODE = "connection.common.last_authmode";
	
	public UserSessionRCImpl(LoginInfo loginInfo, IWebIEngine webiEngine) {
		super(loginInfo, webiEngine);
	}

	/**
	 * Synchronized lazy creation, so concurrent callers share one ResourceManager built from the
	 * login info as it is on the first call.
	 */
	public synchronized ResourceManager getResourceManager() {
		if (_resourceManager == null) {
			_resourceManager = new ResourceManager(_loginInfo, new RepositoryAccessRCImpl(getWebIEngine()));
		}
		return _resourceManager;
	}
	
	/**
	 * The cast requires the engine to be a WebIEngineRCImpl, because only that type offers
	 * createServer() with no arguments and is used with the shared server.
	 */
	private WebIEngineRCImpl getRCWebIEngine() {
		return (WebIEngineRCImpl) getWebIEngine();
	}

	
	private IServer getSharedSessionServer() {
		if (_sharedSessionServer == null) {
			_sharedSessionServer = getRCWebIEngine().createServer();
		}
		
		return _sharedSessionServer;
	}
	
	/**
	 * Logs the user on by creating a new session
	 */
	@Override
	public synchronized void logon()
	throws WIException {

		// Calling this when already logged in only logs an error and returns without throwing.
		WILogger.info(this,"Logging user:",_loginInfo.getString(LoginKey.USERNAME));
		
		if (isLogged()) {
			WILogger.error(this,"Login failed, user was previously logged");
			return;
		}
		
		try {
			CreateSessionRequest request;
			Connection connection = (Connection) _loginInfo.get(LoginKey.CONNECTION);
			
			// A workgroup connection sends a request without arguments; any other connection sends
			// the server, credentials, authentication, connection name and cache path.
			if (Connection.WORKGROUP.equals(connection)){	
				request = new CreateSessionRequest();
			}else{
				// duplicate cache path
				String connectionCache = getCachePath();
				_loginInfo.set(LoginKey.CACHEDIR, connectionCache);
		
				request = new CreateSessionRequest(
					_loginInfo.getString(LoginKey.SERVER), 
					_loginInfo.getString(LoginKey.USERNAME), 
					_loginInfo.getString(LoginKey.USERPASS), 
					_loginInfo.getString(LoginKey.AUTHENTICATION), 
					connection.toString(),
					connectionCache);
			}
			
			// The session attributes from the response are handed to postLoginProcess before the
			// user is marked as logged in.
			MapServerResponse response = (MapServerResponse) getRCWebIEngine().processRequest(request, getSharedSessionServer());
			Map<String,String> responseAttributes = response.getAttributes();
			
			// process response
			postLoginProcess(responseAttributes,true);
			
			// Setting the locale is optional: any error inside this block is logged and logon
			// still succeeds.
			if (!Connection.WORKGROUP.equals(connection)){
				// give the default locale to the session when the user has no preferred viewing locale
				try {
					Object obj = this._loginInfo.get(LoginKey.SECURITYINFO);
					if( obj instanceof com.sap.webi.client.toolkit.SecurityInfo ){
						SecurityInfo si = (SecurityInfo)obj;
						Map<String, String> userSettings = si.getSettings();
						String pvl = userSettings.get("DOCUMENT_WIUserContentLocale");
						// A missing or empty content locale setting means the user has no
						// preferred viewing locale, so the session gets the default locale string
						// instead.
						if(pvl == null || pvl.equals("")){
							String locale = LocaleEx.getDefault().toString();
							updateSessionPVL(locale);
						}
					}
				} catch( Exception ex ){
					WILogger.error(this, ex, "logon error during give PVL to the session");
				}		
			}
			
			// Set only after every earlier step has finished, so any exception leaves the session
			// marked as not logged in.
			_isLogged = true;
			WILogger.info(this,"Logon succeeded");

		}catch (WIException e) {	
			WILogger.error(this, e, "Error on logon");
			throw e;
			
		}catch (Exception e) {	
			WILogger.error(this, e, "Error on logon");
			throw WIExceptionFactory.create(e);
		}
	}
	
	/**
	 * Try to logon from serialized info
	 */
	@Override
	public synchronized void logonWithSerializedSession()
	throws WIException {
		try{

			WILogger.info(this,"Remote logging");
			// The remote info must be present in the login info; its blob is decoded as UTF-8 and
			// sent as the session content to clone.
			RemoteInfoManager remoteInfo = ((RemoteInfoManager)_loginInfo.get(LoginKey.REMOTEINFO));
			byte[] blobData = remoteInfo.getBlob();	
			String blobContent = new String(blobData,"UTF-8");
			
			// duplicate cache path
			_loginInfo.set(LoginKey.CACHEDIR, getCachePath());
			
			String authentication = remoteInfo.property(HTTPSessionConfigurationSection,REPOACCESSINFO_LASTAUTHMODE);
			_loginInfo.set(LoginKey.AUTHENTICATION,authentication);
			
			_loginInfo.set(LoginKey.MODE,4);
			
			// A document id of -1 means no document, so DOCUMENTID is left unset in that case.
			int docId = remoteInfo.getDocumentId();
			if (docId != -1){
				_loginInfo.set(LoginKey.DOCUMENTID, docId);
			}
			
			// The cache directory is read back from the value stored in CACHEDIR a few lines
			// above.
			CloneSessionRequest request = new CloneSessionRequest(
			_loginInfo.getString(LoginKey.CACHEDIR), 
			blobContent);
					
			MapServerResponse response = (MapServerResponse) getRCWebIEngine().processRequest(request,getSharedSessionServer());
			Map<String,String> responseAttributes = response.getAttributes();
			
			// process response
			postLoginProcess(responseAttributes,true);
			
			_isLogged = true;
			WILogger.info(this,"Remote logon succeeded");

		}catch (WIException e) {	
			WILogger.error(this, "remote logon failed", e.getMessage());
			throw e;
			
		}catch (Exception e) {	
			WILogger.error(this, e, "remote logon failed");
			throw WIExceptionFactory.create(e);
		}
	}
	
	/**
	 * Logoff
	 */
	@Override
	public synchronized void logoff() {
		
		WILogger.info(this,"Logging off user: ",(String)_loginInfo.get(LoginKey.USERNAME));
		
		// No close request is sent unless the user is logged in and a core context exists.
		if (false == isLogged() ||
				null == _loginInfo.getCoreContext())
				return;

		
		try{
			CloseSessionRequest request = new CloseSessionRequest(_loginInfo.getString(LoginKey.SERIALIZEDSESSION),
					_loginInfo.getString(LoginKey.SERVER));
			
			// Failures are only logged, so logoff never throws to its caller.
			getRCWebIEngine().processRequest(request,getSharedSessionServer());
			WILogger.info(this,"Logoff succeeded");
			
		}catch (WIException e) {
			WILogger.error(this,e,"Error on logoff",e.getMessage());
			
		}catch (Exception e) {
			WILogger.error(this,e,"Error on logoff");
		}
	}
	
	@Override
	public synchronized void changePassword(String oldPass, String newPass)
	throws WIException {
		try {
			ChangePasswordRequest request = new ChangePasswordRequest(oldPass,newPass);
			// Uses the session's core context instead of the shared server.
			getWebIEngine().processRequest(request, _loginInfo.getCoreContext());
			
		}catch(WIException e) {
			WILogger.error(this,"changePassword failed", e.getMessage());
			throw e;
			
		}catch(Exception e) {
			WILogger.error(this,e,"changePassword failed");
			throw WIExceptionFactory.create(e);

		}
	}

	@Override
	public synchronized boolean checkLicense(String license)
	throws WIException {
		try {
			// Each call builds a new server from the core context.
			IServer server = getWebIEngine().createServer(_loginInfo.getCoreContext());
			
			CheckLicenseRequest request = new CheckLicenseRequest(true,license);
			MapServerResponse response = 
				(MapServerResponse)server.process(request);
			
			Map<String,String> responseAttributes = response.getAttributes();
			
			// A missing or non-numeric attribute makes parseInt throw, and the catch below wraps
			// that into a WIException.
			int productEnable = Integer.parseInt(responseAttributes.get("LicenseInfo.productEnable"));

			int LICENSE_ENABLE_WRC_value = 0x00000001;

			// Only bit 0 is tested: productEnable 3 (binary 11) returns true, while 2 (binary 10)
			// returns false.
			if((productEnable & LICENSE_ENABLE_WRC_value) != 0){
				return true;
			}else{
				return false;
			}
			
		}catch(WIException e) {
			WILogger.error(this,"check license failed", e.getMessage());
			throw e;
			
		}catch(Exception e) {
			WILogger.error(this,e,"check license failed");
			throw WIExceptionFactory.create(e);
		}
	}

	@Override
	public String getCachePath() 
	throws WIException {
		// Triggers the lazy load of the system defaults when they are not cached yet.
		return getSystemDefaultInfo().getConnectionCachePath();
	}
	
	@Override
	public void setPathes(String userDocsPath, String universePath) {
		try {
			SetSystemDefaultInfoRequest request = new SetSystemDefaultInfoRequest();
			request.setDocumentsPath(userDocsPath);
			request.setUniversesPath(universePath);

			getRCWebIEngine().processRequest(request, this.getSharedSessionServer());	
			// Clears the cache so the next read fetches the paths just written.
			_defaultSystemInfo = null;
			WILogger.info(this,"setSystemDefaultInfo succeeded");
			return;
			
		}catch(WIException e) {
			WILogger.error(this,"setSystemDefaultInfo failed", e.getMessage());
			throw e;
			
		}catch(Exception e) {
			WILogger.error(this,e,"setSystemDefaultInfo failed");
			throw WIExceptionFactory.create(e);
		}
	}
	
	@Override
	public SystemInfo getSystemDefaultInfo() {

		// The server is queried only when nothing is cached; a cached value is returned as is.
		if (_defaultSystemInfo == null) {
			try {
				SystemDefaultInfoRequest request = new SystemDefaultInfoRequest();
				MapServerResponse response = (MapServerResponse) getRCWebIEngine().processRequest(request, this.getSharedSessionServer());
				Map<String,String> responseAttributes = response.getAttributes();
				
				String cachePath 		= responseAttributes.get("SystemDefaultInfo.connectionCachePath");
				String userDocsPath 	= responseAttributes.get("SystemDefaultInfo.userDocsPath");
				String htmlHelpPath 	= responseAttributes.get("SystemDefaultInfo.htmlHelpPath");
				String universesPath 	= responseAttributes.get("SystemDefaultInfo.universesPath");
				String formattingLocale = responseAttributes.get("SystemDefaultInfo.formattingLocale");
				String installMode 		= responseAttributes.get("SystemDefaultInfo.installMode");	
				
				// The language count comes first, then one key per index: a length of "2" reads
				// installedLanguages[0].key and installedLanguages[1].key. Without the count, the
				// list stays empty.
				String languagesLength = responseAttributes.get("SystemDefaultInfo.installedLanguages[].length");
				List<String> languages = new ArrayList<String>();
				if( languagesLength != null ){
					int countLang = Integer.parseInt(languagesLength);
					languages = new ArrayList<String>(countLang);
					for(int i = 0; i < countLang; i++){
						StringBuffer buf = new StringBuffer("SystemDefaultInfo.installedLanguages[");
						buf.append(i).append("].key");
						languages.add(responseAttributes.get(buf.toString()));
					}
				}

				SystemInfo infos = new SystemInfo (cachePath, userDocsPath, 
				htmlHelpPath, universesPath, formattingLocale, installMode, languages );		
				WILogger.info(this,"loadSystemDefaultInfo succeeded");

				_defaultSystemInfo = infos;
			}catch(WIException e) {
				WILogger.error(this,e,"loadSystemDefaultInfo failed", e.getMessage());
				
			}catch(Exception e) {
				WILogger.error(this,e,"loadSystemDefaultInfo failed");
			}	
		}	
		return _defaultSystemInfo;
	}
	
	
	@Override
	public void free(){
		// The base class is freed first, then the shared server; instanceof is false for null, so
		// a server that was never created is skipped.
		super.free();
		
		if( _sharedSessionServer instanceof Destroyable ){
			try {
				((Destroyable)_sharedSessionServer).destroy();
			} catch (Exception e) {
				WILogger.error( this, e, "Error on calling destroy on a not null IServer.");
			} 
		}	
		
		// Cleared even if destroy failed, so any later request creates a fresh server.
		_sharedSessionServer = null;		
	}
	
	/**
	 * Sends the locale change through the shared server; failures are logged and not thrown, which
	 * keeps logon from failing on them.
	 */
	public void updateSessionPVL( String pvl ){
		try{
			ChangePreferredViewingLocaleRequest changePVLRequest = new ChangePreferredViewingLocaleRequest( pvl );
			getRCWebIEngine().processRequest( changePVLRequest, this.getSharedSessionServer() );
		} catch( Exception ex ){
			WILogger.error( this, ex, "updateSessionPVL - Error");
		}	
	}
}
