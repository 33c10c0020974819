package com.sap.webi.client.toolkit.document;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.services.IDocumentInstanceService;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.util.Properties;

/**
 * 
 * Helper to read the properties of a DocumentInstance
 * 
 */
public class DocumentPropertiesHelper {
	
	/** Last active Design mode displayed/edited: Data management mode */
	public static final String LAST_DESIGN_MODE_DATA = "data";
	/** Last active Design mode displayed/edited: Structure mode */
	public static final String LAST_DESIGN_MODE_STRUCTURE = "structure";

	
	/**
	 * Returns a DocumentProperty value
	 */
	public static String getPropertyValue(IContext  coreContext, IDocumentInstance  docInstance, String propertyKey) {
		IDocumentInstanceService d = ServicesHelper.getDocumentInstanceService();
		Properties docProperties = (Properties)d.getDocumentProperties(coreContext, docInstance);
		String propertyValue = docProperties.getProperty(propertyKey);

		// Some default values
		if ((propertyValue == null) || (propertyValue.equals("")))
		{				
			propertyValue = getDefaultValue(propertyKey);
		}
		return propertyValue;
	}
	
	public static String getDefaultValue(String propertyKey) {
		if ("autorefresh".equals(propertyKey))
			return "true";
		return null;
	}
	
	/**
	 * Retrieve the DocumentInstance Persistence Properties.
	 * 
	 * @return The DocumentInstance Properties object.
	 * 
	 */	
	public static Properties getProperties(IContext  coreContext, IDocumentInstance  docInstance) {
		IDocumentInstanceService d = ServicesHelper.getDocumentInstanceService();
		Properties docProperties = (Properties)d.getDocumentProperties(coreContext, docInstance);
		Properties properties = (Properties)docProperties.clone();
		updateIfUnset("autorefresh", properties);
		return properties;
	}
	
	protected static void updateIfUnset(String key, Properties properties) {
		if (properties.getProperty(key) == null)
			properties.put(key, getDefaultValue(key));
	}
}
