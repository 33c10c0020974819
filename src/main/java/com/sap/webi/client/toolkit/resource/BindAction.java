/*
 * Holds a method name, a localized string and argument strings as public fields, and its toString
 * lists only the parts that are set, skipping null or empty ones.
 */
package com.sap.webi.client.toolkit.resource;

import java.util.Arrays;

public class BindAction {
	public String method;
	public LocalizedString locString;
	public String[] args;

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		if (method != null) {
			buf.append("method: ").append(method).append(" ");
		}
		if (locString != null) {
			buf.append("key: ").append(locString.key).append(" ");
		}
		if ((args != null) && (args.length > 0)) {
			buf.append("args: ").append(Arrays.toString(args));
		}
		return buf.toString();
	}
}
