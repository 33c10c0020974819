// Stand-in for the SAP BusinessObjects SDK: GeoQualification (declaration only).
package com.sap.sl.dictionary;

public enum GeoQualification {
    GEO_NONE
}
