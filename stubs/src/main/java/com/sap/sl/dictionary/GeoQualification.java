// Stand-in for the SAP BusinessObjects SDK: the geographic qualification of an object.
package com.sap.sl.dictionary;

public enum GeoQualification {
    GEO_NONE, GEO_CITY
}
