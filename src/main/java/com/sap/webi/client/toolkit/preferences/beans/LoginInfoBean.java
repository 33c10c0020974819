/*
 * Holds the last login parameters as plain strings and enums. The copying constructor reads them
 * from a login info, and the getters and setters then work on these copies alone, with no link
 * back to it. No password is kept, since the constructor never reads USERPASS.
 */
package com.sap.webi.client.toolkit.preferences.beans;

import com.sap.webi.client.toolkit.Connection;
import com.sap.webi.client.toolkit.Deployment;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.LoginKey;

/**
 * This bean is for the last login parameters
 */
public class LoginInfoBean {

	protected Deployment deployment = null;

	protected String username = null;

	protected String server = null;

	protected String port = null;

	protected String authentification = null;

	protected String locale = null;

	protected Connection connection = null;

	protected String clusterName = null;

	/**
	 * Leaves every field null.
	 */
	public LoginInfoBean() {
	}

	public LoginInfoBean(LoginInfo loginInfo) {
		// The deployment and connection values are cast, so a login info holding another type
		// under those keys throws ClassCastException here.
		deployment = (Deployment) loginInfo.get(LoginKey.DEPLOYMENT);
		username = loginInfo.getString(LoginKey.USERNAME);
		server = loginInfo.getString(LoginKey.SERVER);
		// The port stays a string, as the login info gives it.
		port = loginInfo.getString(LoginKey.PORT);
		authentification = loginInfo.getString(LoginKey.AUTHENTICATION);
		// The locale is kept as its string form, so a java.util.Locale such as Locale.FRANCE is
		// stored as fr_FR, and a missing locale stays null.
		Object loc = loginInfo.get(LoginKey.LOCALE);
		locale = loc == null ? null : loc.toString();
		connection = (Connection) loginInfo.get(LoginKey.CONNECTION);
		clusterName = loginInfo.getString(LoginKey.CLUSTERNAME);
	}

	public Deployment getDeployment() {
		return deployment;
	}

	public void setDeployment(Deployment deployment) {
		this.deployment = deployment;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getAuthentification() {
		return authentification;
	}

	public void setAuthentification(String authentification) {
		this.authentification = authentification;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}
}
