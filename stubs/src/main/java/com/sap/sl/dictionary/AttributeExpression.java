// Stand-in for the SAP BusinessObjects SDK: an attribute (detail) of a dimension or measure, with its geographic qualification.
package com.sap.sl.dictionary;

public interface AttributeExpression extends DPExpression {
    GeoProperties getGeoProperties();

    interface GeoProperties {
        GeoQualification getGeoQualification();
    }
}
