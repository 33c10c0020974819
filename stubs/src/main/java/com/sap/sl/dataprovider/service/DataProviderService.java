// Stand-in for the SAP BusinessObjects SDK: DataProviderService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dataprovider.service;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.DataSource;

public interface DataProviderService {
    DataSource getDataSource(DataProvider a0);
}
