package com.sap.webi.client.toolkit.resource;

import java.awt.ComponentOrientation;
import java.util.Arrays;
import java.util.Locale;

/**
 * Locale utilities.
 */
public class LocaleEx {

	public static Locale getDefault() {
		return Locale.getDefault();
	}

	/**
	 * @param localeString a locale as "lang" or "lang_COUNTRY"
	 * @return the locale, null if the string names no available locale
	 */
	public static Locale getLocaleFromString(String localeString) {
		Locale locale = LocaleBundle.getLocale(localeString);
		return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? locale : null;
	}

	/**
	 * @return true if the locale is written right to left
	 */
	public static boolean isLocaleOrientationRTL(Locale locale) {
		return !ComponentOrientation.getOrientation(locale).isLeftToRight();
	}
}
