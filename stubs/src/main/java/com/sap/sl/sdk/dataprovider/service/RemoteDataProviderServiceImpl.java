// Stand-in for the SAP BusinessObjects SDK: the data provider service: a data provider's data source, whose elements are the data provider's objects by id.
package com.sap.sl.sdk.dataprovider.service;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.dataprovider.DataProviderImpl;
import com.sap.sl.datasource.DataSource;
import com.sap.sl.datasource.DataSourceElement;

public class RemoteDataProviderServiceImpl implements RemoteDataProviderService, DataProviderContextualService {
    public DataSource getDataSource(DataProvider dataProvider) {
        return id -> (DataSourceElement) ((DataProviderImpl) dataProvider).objects.stream().filter(o -> o.getID().equals(id)).findFirst().orElse(null);
    }
}
