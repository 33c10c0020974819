package com.sap.webi.client.toolkit.preferences;

/**
 * The services client and standalone.
 */
public class DefaultFSServiceInfo extends AbstractFSServiceInfo {
	private static final String DEFAULT_PREFERENCES_DIRECTORY = "preferences";

	private static final String DEFAULT_PREFERENCES_EXTENSION = ".persistent";

	private static final String DEFAULT_HOME_PATH_EXTENSION = ".businessobjects";

	/**
	 * Get the name for the sub directory where preferences are being stored
	 */
	public String getPreferencesDirectory() {
		return DEFAULT_PREFERENCES_DIRECTORY;
	}

	/**
	 * Get the default extension file for preferences files.
	 */
	public String getPreferencesExtension() {
		return DEFAULT_PREFERENCES_EXTENSION;
	}

	/**
	 * Get the default extension file for the directory where preferences are stored.
	 */
	@Override
	public String getUserHomePathExtension() {
		return DEFAULT_HOME_PATH_EXTENSION;
	}

}
