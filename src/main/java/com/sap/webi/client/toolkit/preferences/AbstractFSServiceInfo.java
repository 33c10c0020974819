package com.sap.webi.client.toolkit.preferences;

import java.io.File;

/**
 * Abstract class for a file system service
 * 
 */
public abstract class AbstractFSServiceInfo implements IFSServiceInfo {

	private String default_preferences_path;

	private String user_home_path;

	/**
	 * {@inheritDoc}
	 */
	public String getUserHomePath() {
		if (user_home_path == null)
			user_home_path = computeUserHomePath() + File.separator + getUserHomePathExtension();

		return user_home_path;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getPreferencesPath(String sessionId) {

		if (sessionId == null) {
			if (default_preferences_path == null)
				default_preferences_path = getUserHomePath() + File.separator + getPreferencesDirectory() + File.separator;
			return default_preferences_path;
		}

		return getUserHomePath() + File.separator + sessionId + File.separator;

	}

	/**
	 * Find the user home path for the file based Preferences implementation,
	 * creating the directory if it does not exist.
	 * 
	 * @return the user home path
	 */
	private String computeUserHomePath() {

		String home_path = System.getProperty("user.home");
		File winDirectory = new File(home_path == null ? "" : home_path);
		if (!winDirectory.exists()) {
			String profile_home_path = System.getenv("userprofile");
			if ((profile_home_path == null) || (home_path.length() < 1)) {
				winDirectory.mkdirs();
			}
			else {
				File file = new File(profile_home_path);
				if (!file.exists()) {
					winDirectory.mkdirs();
				}
			}
		}
		return home_path;
	}

}
