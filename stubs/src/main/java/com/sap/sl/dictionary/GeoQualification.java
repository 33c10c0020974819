// Stand-in for the SAP BusinessObjects SDK: GeoQualification, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

public enum GeoQualification {
    GEO_NONE
}
