package com.sap.webi.client.toolkit.rot.rotranslator;

import com.businessobjects.rebean.internal.util.Strings;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.List;

/* This class describes the drill path used in drilling. 
 */
public final class DrillPath {
	private String objectKey;
	private String caption;
	private String isInScope;
	private List<DrillDimension> drillDimensions = new ArrayList<DrillDimension>();
	private String dpname;

	/**
     * Constructor.
     * @param   strDrillPath final JSON String of the drill path. 
	 */
	public DrillPath(final String strDrillPath) {
		ParseXml(strDrillPath);
	}
	
	 /**
     * Getter for the drill path Object Key.
     * @return drill path Object Key
	 */	
	public String getObjectKey() {
		return objectKey;
	}
	 /**
     * Getter for the drill path caption.
     * @return drill path caption
	 */	
	public String getCaption() {
		return caption;
	}

	 /**
     * Getter for the drill path isInScope.
     * @return drill path isInScope
	 */	
	public String getInScope() {
		return isInScope;
	}
	
	 /**
     * Getter for the drill path DP Name.
     * @return drill path DP Name
	 */	
	public String getDPName() {
		return dpname;
	}

	 /**
     * Getter for the drill path Dimensions.
     * @return drill path Dimension
	 */	
	public List<DrillDimension> getDimensions() {
		return drillDimensions;
	}

	 /**
     * Parses the JSON description of the drill path.
     * It contains Object key, caption, scope and DP name of the drill path, as well as 
     * its dimensions.
	 */
	private void ParseXml(final String strDrillPath) {
		try {
			JSONObject _jsonobject = new JSONObject(strDrillPath);
			
			String myInfo = _jsonobject.get("key").toString();
			objectKey = Strings.emptyForNull(myInfo);
			
			myInfo = _jsonobject.get("caption").toString();
			caption = Strings.emptyForNull(myInfo);
			
			myInfo = _jsonobject.get("inscope").toString();
			isInScope = Strings.emptyForNull(myInfo);

			dpname = null;
			try	{
				myInfo = _jsonobject.isNull("dpname") ? null : _jsonobject.get("dpname").toString();
				dpname = Strings.emptyForNull(myInfo);
			}
			catch (JSONException myEx2Ignore) {
				WILogger.error(this, myEx2Ignore, "ParseXml failed (ignored)");
			}

			JSONArray jsonArray = (JSONArray) _jsonobject.get("dimensions");
			for (int i = 0; i< jsonArray.length(); i++) {
				String strDrillDimension = jsonArray.get(i).toString();
				DrillDimension drillDimension = new DrillDimension(strDrillDimension);
				drillDimensions.add(drillDimension);
			}
		} catch (JSONException xe) {
			WILogger.error(this, xe, "ParseXml failed");
		}
	}
}
