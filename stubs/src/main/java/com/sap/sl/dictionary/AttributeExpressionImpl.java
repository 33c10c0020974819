// Stand-in for the SAP BusinessObjects SDK: an attribute of a dimension or measure; it is its own geographic properties.
package com.sap.sl.dictionary;

public class AttributeExpressionImpl extends DPExpressionImpl implements AttributeExpression, AttributeExpression.GeoProperties {
    public GeoProperties getGeoProperties() { return this; }
    public GeoQualification getGeoQualification() { return geo; }
}
