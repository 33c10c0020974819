// Stand-in for the SAP BusinessObjects SDK: DataSource (declaration only).
package com.sap.sl.datasource;

public interface DataSource {
    DataSourceElement getDataSourceElement(String a0);
}
