/*
 * Gathers command names and a string settings map, plus two password flags that default to false.
 * addSettings merges user settings first, then application settings, so an application key
 * overrides a user key of the same name. The getters return the live internal collections, so
 * callers' changes reach this object.
 */
package com.sap.webi.client.toolkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityInfo {
    private List<String>        _securedCommands;
    private Map<String, String> _settings;
    public boolean              canChangePassword  = false;
    public boolean              mustChangePassword = false;
    public SecurityInfo() {
        _securedCommands = new ArrayList<String>();
        _settings = new HashMap<String, String>();
    }
    public void addSecurities(List<String> securities) {
        _securedCommands.addAll(securities);
    }
    public List<String> getSecurities() {
        return _securedCommands;
    }
    /**
     * User entries are copied whole, but from the app map only the SI_TOTAL count and its numbered
     * id/value keys are read.
     */
    public void addSettings(Map<String, String> app, Map<String, String> user) {
        if (user != null)
            _settings.putAll(user);
        if (app != null) {
            String[] dataName = new String[] { "SI_WEBI_APPLICATION_PROPERTIES" };
            String[] keys   = new String[] { "SI_WEBI_PROPERTY_ID", "SI_WEBI_PROPERTY_VALUE" };
            // Application properties are stored as indexed id/value pairs
            if (app.get("SI_WEBI_APPLICATION_PROPERTIES/SI_TOTAL") != null) {
                String stotal = app.get("SI_WEBI_APPLICATION_PROPERTIES/SI_TOTAL");
                // A non-numeric total makes parseInt throw NumberFormatException after the user
                // settings were already merged.
                int count = Integer.parseInt(stotal);
                Map<String, String> appDecoded = new HashMap<String, String>(count);
                // Ids run from 1 to the total inclusive: a total of 2 reads
                // SI_WEBI_APPLICATION_PROPERTIES/1/SI_WEBI_PROPERTY_ID with its
                // /1/SI_WEBI_PROPERTY_VALUE, then id 2.
                for (int id = 1; id <= count; id++) {
                    StringBuffer buf = new StringBuffer(dataName[0]);
                    buf.append("/").append(id).append("/").append(keys[0]);
                    String key = app.get(buf.toString());
                    // A pair lacking its id or its value is skipped, never stored with null.
                    if (key == null) {
                        continue;
                    }
                    buf = new StringBuffer(dataName[0]);
                    buf.append("/").append(id).append("/").append(keys[1]);
                    String value = app.get(buf.toString());
                    if (value == null) {
                        continue;
                    }
                    appDecoded.put(key, value);
                }
                _settings.putAll(appDecoded);
            }
        }
    }

    public Map<String, String> getSettings() {
        return _settings;
    }
}
