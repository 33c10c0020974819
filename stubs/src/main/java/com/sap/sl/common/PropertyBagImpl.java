// Stand-in for the SAP BusinessObjects SDK: named text properties, kept in a map.
package com.sap.sl.common;

import java.util.HashMap;

public class PropertyBagImpl extends HashMap<String, String> implements PropertyBag {
    public String getPropertyValue(String name) { return get(name); }
    public void setPropertyValue(String name, String value) { put(name, value); }
}
