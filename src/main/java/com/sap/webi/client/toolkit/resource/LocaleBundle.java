/*
 * Converts locale codes: one method splits a code at its first underscore into a Locale, the other
 * lists the available content locales as strings.
 */
package com.sap.webi.client.toolkit.resource;

import com.businessobjects.i18n.locale.BoLocale;

import java.util.Locale;

public class LocaleBundle {
	public static Locale getLocale(String key) {
		// For example, "fr_CA" gives language fr and country CA, while "en" gives an empty
		// country.
		int pos = key.indexOf('_');
		String lang = key;
		String country = ""; //$NON-NLS-1$
		if (pos != -1) {
			lang = key.substring(0, pos);
			country = key.substring(pos + 1);
		}
		return new Locale(lang, country);
	}

	public static String[] getContentLocales() {
		BoLocale[] locs = BoLocale.getAvailable();
		String[] cLocs = new String[locs.length];
		int i = 0;
		for (BoLocale loc : locs) {
			cLocs[i] = locs[i].toString();
			i++;
		}
		return cLocs;
	}
}
