/*
 * Builds a drill description from a JSON string when the object is constructed. The "type" text
 * becomes one of DrillType's int constants, and each entry of the "drillpath" array is passed as
 * JSON text to a new DrillPath. An optional "from" value becomes a single DrillDimension. Parse
 * errors are logged rather than thrown, so the object keeps whatever was filled before the
 * failure.
 */
package com.sap.webi.client.toolkit.rot.rotranslator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Drill Struct class
 */
public final class DrillStruct {

    /**
     * Stays DrillType.none when "type" is not "up", "down" or "by", or when parsing fails before
     * this field is set.
     */
    private int drillType = DrillType.none;

    // List of paths in a drill struct
    private List<DrillPath> drillPaths = new ArrayList<DrillPath>();

    // List of from dimension in a drill struct
    private List<DrillDimension> fromObjects = new ArrayList<DrillDimension>();

    /*
     * Type of Drill
     */
    public int getType() {
        return drillType;
    }

    /**
     * Returns the internal list itself, so callers that change it change this object.
     */
    public List<DrillPath> getPaths() {
        return drillPaths;
    }

    public List<DrillDimension> getFromObjects() {
        return fromObjects;
    }

    /**
     * Constructor
     * 
     * @param strDrillStruct
     */
    public DrillStruct(String strDrillStruct) {
        ParseXml(strDrillStruct);
    }

    /*
     * @param strDrillStruct JSON description of the drill struct
     */
    private void ParseXml(String strDrillStruct) {
        try{
            JSONObject _jsonobject = new JSONObject(strDrillStruct);
            Object myInfo = _jsonobject.get("type");
            // Matching uses the value's text form, so only the exact lower-case strings select a
            // type.
            if (myInfo.toString().equals("up")) {
                drillType = DrillType.up;
            } else if (myInfo.toString().equals("down")) {
                drillType = DrillType.down;
            } else if (myInfo.toString().equals("by")) {
                drillType = DrillType.by;
            }

            // "drillpath" is required: when it is absent, get throws JSONException and the paths
            // stay empty, but the type set above is kept.
            JSONArray jsonArray = (JSONArray) _jsonobject.get("drillpath");
            for (int i = 0; i < jsonArray.length(); i++){
                // An object entry is handed to DrillPath as its serialized JSON text.
                String strDrillPath = jsonArray.get(i).toString();
                DrillPath drillPath = new DrillPath(strDrillPath);
                drillPaths.add(drillPath);
            }

            // opt returns null for an absent key, so fromObjects ends with either zero or one
            // entry.
            myInfo = _jsonobject.opt("from");
            if(myInfo != null) {
                DrillDimension fromObject = new DrillDimension(myInfo.toString());
                fromObjects.add(fromObject);
            }
        } catch (JSONException xe) {
            WILogger.error(this, xe, "ParseXml failed");
        }
    }
}
