// Stand-in for the SAP BusinessObjects SDK: a document's data provider (a query) on a data source (see DataProviderImpl).
package com.sap.sl.dataprovider;

import com.sap.sl.datasource.DataSourceHeader;

public interface DataProvider {
    String getID();
    DataSourceHeader getDataSourceHeader();
}
