package com.sap.webi.client.toolkit.resource;

import java.awt.ComponentOrientation;
import java.util.Locale;

public class LocaleEx {

	public static Locale getDefault() {
		return Locale.getDefault();
	}

	/**
	 * @return the locale written as "ll", "ll_CC" or "ll-CC", null when the string is not a locale
	 */
	public static Locale getLocaleFromString(String value) {
		if (value == null || !value.matches("[a-zA-Z]{2,3}([_-][a-zA-Z]{2}|[_-][0-9]{3})?")) {
			return null;
		}
		return Locale.forLanguageTag(value.replace('_', '-'));
	}

	public static boolean isLocaleOrientationRTL(Locale locale) {
		return !ComponentOrientation.getOrientation(locale).isLeftToRight();
	}
}
