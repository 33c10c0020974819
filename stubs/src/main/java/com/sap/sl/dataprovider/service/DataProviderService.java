// Stand-in for the SAP BusinessObjects SDK: the data provider service (see RemoteDataProviderServiceImpl).
package com.sap.sl.dataprovider.service;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.DataSource;

public interface DataProviderService {
    DataSource getDataSource(DataProvider a0);
}
