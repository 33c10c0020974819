// Stand-in for the SAP BusinessObjects SDK: named text properties (see PropertyBagImpl).
package com.sap.sl.common;

public interface PropertyBag {
    String getPropertyValue(String name);
    void setPropertyValue(String name, String value);
}
