package com.sap.webi.client.toolkit;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SystemInfo.
 */
public class SystemInfo {

	/**
	 * Instantiates a new system info object.
	 * 
	 * @param connectionCachePath
	 *            the connection cache path to cache the connection
	 * @param userDocsPath
	 *            the user docs path
	 * @param htmlHelpPath
	 *            the html help path
	 * @param universesPath
	 *            the default directory for universes
	 * @param formattingLocale
	 *            the formatting locale
	 * @param installMode
	 *            the install mode
	 * @param installedLanguages
	 *            the list of available locales
	 */
	public SystemInfo(String connectionCachePath, String userDocsPath,
			String htmlHelpPath, String universesPath, String formattingLocale,
			String installMode, List<String> installedLanguages) {
		this();
		this.connectionCachePath = connectionCachePath;
		this.userDocsPath = userDocsPath;
		this.htmlHelpPath = htmlHelpPath;
		this.universesPath = universesPath;
		this.formattingLocale = formattingLocale;
		this.installMode = installMode;
		this.installedLanguages = installedLanguages;
	}

	/**
	 * Instantiates a new system info.
	 */
	public SystemInfo() {
	}

	/** The connection cache path. */
	String connectionCachePath;

	/** The user docs path. */
	String userDocsPath;

	/** The html help path. */
	String htmlHelpPath;

	/** The universes path. */
	String universesPath;

	/** The formatting locale. */
	String formattingLocale;

	/** The install mode. */
	String installMode;

	/** The installed languages. */
	List<String> installedLanguages = new ArrayList<String>();

	/**
	 * Gets the connection cache path.
	 * 
	 * @return the connection cache path
	 */
	public String getConnectionCachePath() {
		return connectionCachePath;
	}

	/**
	 * Gets the user docs path.
	 * 
	 * @return the user docs path
	 */
	public String getUserDocsPath() {
		return userDocsPath;
	}

	/**
	 * Gets the html help path.
	 * 
	 * @return the html help path
	 */
	public String getHtmlHelpPath() {
		return htmlHelpPath;
	}

	/**
	 * Gets the universes path.
	 * 
	 * @return the universes path
	 */
	public String getUniversesPath() {
		return universesPath;
	}

	/**
	 * Gets the formatting locale.
	 * 
	 * @return the formatting locale
	 */
	public String getFormattingLocale() {
		return formattingLocale;
	}

	/**
	 * Gets the install mode.
	 * 
	 * @return the install mode
	 */
	public String getInstallMode() {
		return installMode;
	}

	/**
	 * Gets the installed languages.
	 * 
	 * @return the installed languages
	 */
	public List<String> getInstalledLanguages() {
		return installedLanguages;
	}

}
