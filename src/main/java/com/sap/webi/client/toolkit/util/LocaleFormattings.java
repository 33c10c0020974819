package com.sap.webi.client.toolkit.util;

import com.sap.sl.common.Field;
import com.sap.sl.common.FieldType;
import com.sap.sl.datasource.DataType;
import com.sap.sl.parameter.AnswerValue;

import java.text.DateFormat;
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

	/**
	 * The key of a flat or hierarchical value (its own key, not its path's), written in the locale.
	 */
	public String getKeyString(AnswerValue value) {
		return format(value.getKeyField(), null);
	}

	/**
	 * The caption of a flat or hierarchical value (its own caption, not its path's), written in the locale:
	 * a number in the locale's number format, a date in its short date format (with the time for DATE_TIME data).
	 */
	public String getCaptionString(AnswerValue value, DataType dataType) {
		return format(value.getCaptionField(), dataType);
	}

	private String format(Field field, DataType dataType) {
		if (field == null) {
			return "";
		}
		if (field.getType() == FieldType.DATE) {
			DateFormat format = dataType == DataType.DATE_TIME ? DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale)
					: DateFormat.getDateInstance(DateFormat.SHORT, locale);
			return format.format(field.getDate());
		}
		if (field.getType() == FieldType.DOUBLE) {
			return NumberFormat.getInstance(locale).format(field.getDouble());
		}
		return field.getString();
	}
}
