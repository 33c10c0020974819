package com.sap.webi.client.toolkit.util;

/**
 * Unit systems converted by UnitSystemManager.
 */
public enum UnitSystem
{
	/**
	 * Declaration order fixes the order of ordinal() and values().
	 */
	METRIC,
	INCH,
	PIXEL,
	CENTIMETER
}
