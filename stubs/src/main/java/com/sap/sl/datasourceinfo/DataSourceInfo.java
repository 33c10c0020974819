// Stand-in for the SAP BusinessObjects SDK: the description of a data source (declared for the toolkit's calls).
package com.sap.sl.datasourceinfo;

public interface DataSourceInfo {
    DataSourceType getDataSourceType();
}
