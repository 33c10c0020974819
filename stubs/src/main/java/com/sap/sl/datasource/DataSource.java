// Stand-in for the SAP BusinessObjects SDK: DataSource, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.datasource;

public interface DataSource {
    DataSourceElement getDataSourceElement(String a0);
}
