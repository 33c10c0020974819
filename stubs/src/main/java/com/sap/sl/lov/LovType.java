// Stand-in for the SAP BusinessObjects SDK: where a list of values comes from: an object of the data source or a list-of-values object.
package com.sap.sl.lov;

public enum LovType {
    DATASOURCE, LOV_OBJECT
}
