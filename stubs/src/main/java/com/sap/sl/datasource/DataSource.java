// Stand-in for the SAP BusinessObjects SDK: the data source of a data provider: its elements by id (see RemoteDataProviderServiceImpl).
package com.sap.sl.datasource;

public interface DataSource {
    DataSourceElement getDataSourceElement(String a0);
}
