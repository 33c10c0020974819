// Stand-in for the SAP BusinessObjects SDK: AttributeExpression (declaration only).
package com.sap.sl.dictionary;

public interface AttributeExpression extends DictionaryExpression {
    GeoProperties getGeoProperties();
    interface GeoProperties { GeoQualification getGeoQualification(); }
    String getName();
}
