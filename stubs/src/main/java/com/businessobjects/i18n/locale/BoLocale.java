// Stand-in for the SAP BusinessObjects SDK: a content locale, here one of the JDK's locales.
package com.businessobjects.i18n.locale;

import java.util.Arrays;
import java.util.Locale;

public final class BoLocale {

    private final Locale locale;

    private BoLocale(Locale locale) {
        this.locale = locale;
    }

    /** @return the JDK's available locales that name a language */
    public static BoLocale[] getAvailable() {
        return Arrays.stream(Locale.getAvailableLocales()).filter(l -> !l.getLanguage().isEmpty())
                .map(BoLocale::new).toArray(BoLocale[]::new);
    }

    @Override
    public String toString() {
        return locale.toString();
    }
}
