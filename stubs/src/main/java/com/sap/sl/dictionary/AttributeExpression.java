// Stand-in for the SAP BusinessObjects SDK: AttributeExpression, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

public interface AttributeExpression extends DictionaryExpression {
    GeoProperties getGeoProperties();
    interface GeoProperties { GeoQualification getGeoQualification(); }
    String getName();
}
