package com.sap.webi.client.toolkit.resource;

/**
 * A message, known by its key.
 */
public class LocalizedString {

	public final String key;

	public LocalizedString(String key) {
		this.key = key;
	}
}
