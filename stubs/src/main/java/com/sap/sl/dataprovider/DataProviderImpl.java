// Stand-in for the SAP BusinessObjects SDK: a document's data provider: its id and data source.
package com.sap.sl.dataprovider;

import com.sap.sl.datasource.DataSourceHeader;
import java.io.Serializable;

public class DataProviderImpl implements DataProvider, Serializable {
    private final String id;
    private final DataSourceHeader dataSource;

    public DataProviderImpl(String id, DataSourceHeader dataSource) { this.id = id; this.dataSource = dataSource; }

    public String getID() { return id; }
    public DataSourceHeader getDataSourceHeader() { return dataSource; }
}
