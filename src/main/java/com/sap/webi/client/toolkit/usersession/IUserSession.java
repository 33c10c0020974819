/*
 * Declares what a user session offers: logging on, either directly or by restoring a serialized
 * session state, logging off and freeing the session. It also covers password change, license
 * checks, path and settings handling, and access to system, about and resource information.
 */
package com.sap.webi.client.toolkit.usersession;

import com.sap.webi.client.toolkit.AboutInfos;
import com.sap.webi.client.toolkit.SecurityInfo;
import com.sap.webi.client.toolkit.SystemInfo;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.repository.ResourceManager;

import java.util.Map;

public interface IUserSession {

	void free();

	boolean isLogged();

	void logon() throws WIException;

	/*
	 * Restore session state and logon the user to the active session
	 */
	void logonWithSerializedSession() throws WIException;
	/**
	 * This overload also takes a map of string properties for the restore.
	 */
	void logonWithSerializedSession(Map<String,String> properties) throws WIException;

	void logoff();

	/* Resource Manager get method */
	ResourceManager getResourceManager();

	void changePassword(String oldPassword, String newPassword) throws WIException;

	boolean checkLicense(String eServer) throws WIException;

	String getCachePath() throws WIException;

	void setPathes(String userDocsPath, String universePath) throws WIException;

	AboutInfos getAboutInfos() throws WIException;

	SystemInfo getSystemDefaultInfo() throws WIException;

	SecurityInfo saveSettings(Map<String, String> appSettings, Map<String,String> userSettings);
	
}
