// Stand-in for the SAP BusinessObjects SDK: the kind of a data source.
package com.sap.sl.datasourceinfo;

public enum DataSourceType {
    DIRECT_ACCESS
}
