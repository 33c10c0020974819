package com.sap.webi.client.toolkit.util;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Reads and writes values as a locale writes them.
 */
public class LocaleFormattings {

    private final Locale locale;

    public LocaleFormattings(Locale locale) {
        this.locale = locale;
    }

    /**
     * Reads a number written in the locale (grouping separators allowed); the whole text must be the number.
     * @throws ParseException when it is not
     */
    public double parseDouble(String text) throws ParseException {
        ParsePosition position = new ParsePosition(0);
        Number number = NumberFormat.getInstance(locale).parse(text, position);
        if (number == null || position.getIndex() != text.length()) {
            throw new ParseException(text, Math.max(position.getErrorIndex(), position.getIndex()));
        }
        return number.doubleValue();
    }

    /**
     * Writes a number in the locale, with all its decimals and no grouping separator.
     */
    public String formatDouble(double value) {
        NumberFormat format = NumberFormat.getInstance(locale);
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(340);
        return format.format(value);
    }
}
