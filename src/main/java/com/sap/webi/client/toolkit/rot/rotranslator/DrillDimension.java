package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import org.json.JSONException;
import org.json.JSONObject;
import com.sap.webi.client.toolkit.logger.WILogger;

/* This class describes the dimensions of a drill path
 */
public final class DrillDimension {
	private String objectKey;
	private String caption;

	
	 /**
     * Constructor.
     * @param   strDimension final JSON string containing all data from the Dimension.
	 */
	public DrillDimension(final String strDimension) {
		ParseXml(strDimension);
	}
	
	 /**
     * Getter for the Dimension Object Key.
     * @return Dimension Object Key
	 */	
	public String getObjectKey() {
		return objectKey;
	}
	 /**
     * Getter for the Dimension caption.
     * @return Dimension caption
	 */	
	public String getCaption() {
		return caption;
	}
	
	 /**
     * Parses the JSON description of the dimension.
     * It contains Object key and caption of the Dimension object.
     * @param   strDimension final JSON string of the dimension.
	 */
	private void ParseXml(final String strDimension) {
		try {
			JSONObject _jsonobject = new JSONObject(strDimension);
			String myInfo = _jsonobject.get("key").toString();
			objectKey = Strings.emptyForNull(myInfo);
			myInfo = _jsonobject.get("caption").toString();
			caption = Strings.emptyForNull(myInfo);
		} catch (JSONException xe) {
			WILogger.error(this, xe, "ParseXml failed");
		}
	}
}
