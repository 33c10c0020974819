package com.sap.webi.client.toolkit.rot.rotranslator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.List;

/* This class describes the drill info tag, in the ROT document
 * Each drill info has a unique CID.
 */
public final class DrillInfo {
	private List<DrillStruct> drillStructs = new ArrayList<DrillStruct>();
	private String drillCID = null;
	private String jSon = null;
	
	 /**
     * Constructor.
	 * @param   strDrilInfo  drill info string.
	 */
	public DrillInfo(final String strDrilInfo) {
		drillCID = null;
		ParseXml(strDrilInfo);
	}
	
	 /**
     * setter for the drill json member field.
     * @param   json
	 */
	public void setJSon(final String json) {
		jSon = json;
	}

	 /**
     * getter for the drill json member field.
     * @return json
	 */
	public String getJSon() {
		return jSon;
	}
	
	 /**
     * This getter returns the DrillStructs of the given type.
     * @param   type final parameter of searched DrillStruct's type.
     * @return list of DrillStruct objects, or null if there are none at all.
	 */
	public List<DrillStruct> DrillStructures(final int type) {
		if (0 < drillStructs.size()) {
			List<DrillStruct> drillStructByType = new ArrayList<DrillStruct>();
			for (int i = 0; i< drillStructs.size();i++) {
				DrillStruct drillStruct = drillStructs.get(i);
				if (drillStruct.getType() == type) {
					drillStructByType.add(drillStruct);
				}
			}
			return drillStructByType;
		}
		return null;
	}

	 /**
     * Parses the JSON description of the drill info.
     * It contains the CID information and the drill structures.
     * @param   strDrilInfo  drill info string.
	 */
	
	private void ParseXml(final String strDrilInfo) {
		JSONObject _jsonobject = null;
		try {
			_jsonobject = new JSONObject(strDrilInfo);
			drillCID = ((Integer)_jsonobject.get("cid")).toString();
			JSONArray jsonArray = (JSONArray) _jsonobject.get("drillstruct");
			for (int i = 0; i< jsonArray.length(); i++) {
				String strDrillStruct = jsonArray.get(i).toString();
				DrillStruct drillStruct = new DrillStruct(strDrillStruct);
				drillStructs.add(drillStruct);
			}
		} catch (JSONException xe) {
			WILogger.error(this, xe, "ParseXml failed");
		}
	}
	
	 /**
     * Getter function for the drill info member field.
     * @return  drill info CID string.    
     */
	public String getCID() {
		return drillCID;
	}
}
