package com.sap.webi.client.toolkit.resource;

import com.sap.webi.client.toolkit.logger.WILogger;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BaseConfiguration {

	/**
	 * Load default and additional configurations into the system properties.
	 */
	public static void loadConfiguration() {
		Properties props = new Properties();
		try {
			//Default configuration 
			InputStream in = BaseConfiguration.class.getResourceAsStream("/resources/configuration.xml");
			if (in != null) {
				props.loadFromXML(in);
			}
			else {
				WILogger.info(BaseConfiguration.class, "No default configuration file found");
			}
		}
		catch (InvalidPropertiesFormatException e) {
			WILogger.error(BaseConfiguration.class, e, "Wrongly formatted default configuration file");
		}
		catch (IOException e) {
			WILogger.error(BaseConfiguration.class, e, "Error while reading default configuration file");
		}
		//Eventually additional configuration
		try {
			InputStream in = BaseConfiguration.class.getResourceAsStream("/config/configuration.xml");
			if (in != null) {
				props.loadFromXML(in);
			}
		}
		catch (InvalidPropertiesFormatException e) {
			WILogger.error(BaseConfiguration.class, e, "Wrongly formatted additional configuration file");
		}
		catch (IOException e) {
			WILogger.error(BaseConfiguration.class, e, "Error while reading additional configuration file");
		}
		//Load in System
		Set<Map.Entry<Object, Object>> keys = props.entrySet();
		for (Map.Entry<Object, Object> key : keys) {
			System.setProperty(key.getKey().toString(), key.getValue().toString().trim());
		}
	}

	public static final String UI_FORCE_ORIENTATION = "richclient.ui.force.orientation";
	public static final String UI_FORCE_ORIENTATION_LOCALE = "richclient.ui.force.orientation.locale";

	/**
	 * Check if configuration key is enabled
	 * @param key the key
	 * @param defaultValue the default value if key not found
	 * @return the value
	 */
	public static boolean isConfigurationKey(String key, boolean defaultValue) {
		String value = System.getProperty(key);
		if (value != null) {
			return Boolean.getBoolean(key);
		}
		return defaultValue;
	}

	/**
	 * @see #getColor(String, Color)
	 */
	public static Color getColor(String key) {
		return getColor(key, null);
	}

	/**
	 * Get color corresponding to the key, if not found return the default color
	 * @param key the key, may be null
	 * @param colorDefault the color to return if parsing fails
	 * @return the color
	 */
	public static Color getColor(String key, Color colorDefault) {
		Color color = Color.getColor(key);
		if (color == null) {
			color = colorDefault;
		}
		return color;
	}

	/**
	 * @see #getFloat(String, Float)
	 */
	public static Float getFloat(String key) {
		return getFloat(key, null);
	}

	/**
	 * Get the float corresponding to the key, if no key found return the specified default value
	 * @param key the key
	 * @return the float
	 */
	public static Float getFloat(String key, Float defaultValue) {
		String stringValue = System.getProperty(key);
		Float value = null;
		if (stringValue != null) {
			try {
				value = Float.parseFloat(stringValue);
			}
			catch (Exception ex) {
				WILogger.debug(BaseConfiguration.class, "Error on parsing the float corresponding to the key ", key, "(value : ", stringValue, ")");
			}
		}
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * Get the int corresponding to the key, if no key found return the specified default value
	 * @param key the key
	 * @param defaultValue the default value
	 * @return the int, defaultvalue otherwise
	 */
	public static Integer getInt(String key, Integer defaultValue) {
		String stringValue = System.getProperty(key);
		Integer value = null;
		if (stringValue != null) {
			try {
				value = Integer.parseInt(stringValue);
			}
			catch (Exception ex) {
				WILogger.debug(BaseConfiguration.class, "Error on parsing the integer corrsponding to the key ", key);
			}
		}
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * Get the boolean corresponding to the key, if no key found return the specified default value
	 * @param key the key
	 * @param defaultValue the default value
	 * @return the boolean, defaultvalue otherwise
	 */
	public static boolean getBoolean(String key, boolean defaultValue) {
		String stringValue = System.getProperty(key);
		Boolean value = null;
		if (stringValue != null) {
			try {
				value = Boolean.parseBoolean(stringValue);
			}
			catch (Exception ex) {
				WILogger.debug(BaseConfiguration.class, "Error on parsing the boolean corresponding to the key ", key);
			}
		}
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * @see #getSystemProperty(String, String)
	 */
	public static String getSystemProperty(String key) {
		return getSystemProperty(key, null);
	}

	/**
	 * Get the property corressponding to the key
	 * from java system (-D)
	 * @param key the key
	 * @param defaultValue the value returned if the property is not set
	 * @return the property value in java system, defaultValue if not set
	 */
	public static String getSystemProperty(String key, String defaultValue) {
		String value = System.getProperty(key);
		if (value != null) {
			return value;
		}
		return defaultValue;
	}

	/**
	 * Is the specified key has a configured value
	 * @param key the key
	 * @return boolean true key is defined
	 */
	public static boolean isConfiguredKey(String key) {
		String value = System.getProperty(key);
		boolean ret = (value != null);
		return ret;
	}
}
