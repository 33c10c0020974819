/*
 * Turns command-line arguments into system properties and reads them back as booleans or strings.
 * Call parseArgs before the getters, since every value lives only in the system properties.
 */
package com.sap.webi.client.toolkit.util;

public class Arguments {
	public static void parseArgs(String[] args) {
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			if (arg != null && arg.length() > 0) {
				// A "-key value" pair consumes both entries, for example "-port 8080" sets port to
				// 8080.
				if (arg.startsWith("-") && i + 1 < args.length && !args[i + 1].startsWith("-")) {
					if( (arg.equals("-document")) && (args[i + 1].endsWith(".zabo_wi")) ) {
						System.setProperty("remoteinfo", args[i + 1]);
					} else {
						System.setProperty(arg.substring(1), args[i + 1]);
					}
					i++;
				} else if(arg.endsWith(".zabo_wi")) {
					System.setProperty("remoteinfo", arg);
				} else {
					// A lone flag such as "-verbose" or "verbose" becomes verbose=true.
					if (arg.startsWith("-")) arg = arg.substring(1);
					System.setProperty(arg, "true");
				}
			}
		}
	}

	public static boolean isArgumentKey(String key, boolean bDefault) {
		String value = System.getProperty(key);
		// Boolean.getBoolean is true only for "true" in any case, so any other present value gives
		// false rather than the default.
		if (value != null)
			return Boolean.getBoolean(key);
		else
			return bDefault;
	}

	public static String getArgumentKey(String key, String def) {
		return System.getProperty(key, def);
	}

	public static void eraseArgumentKey(String key) {
		// The empty string makes a later isArgumentKey return false instead of its default.
		System.setProperty(key, "");
	}
}
