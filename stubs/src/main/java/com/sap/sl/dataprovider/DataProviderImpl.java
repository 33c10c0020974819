// Stand-in for the SAP BusinessObjects SDK: a document's data provider: its id, data source and objects.
package com.sap.sl.dataprovider;

import com.sap.sl.datasource.DataSourceHeader;
import com.sap.sl.dictionary.DPExpression;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataProviderImpl implements DataProvider, Serializable {
    private final String id;
    private final DataSourceHeader dataSource;
    /** Its objects (the dictionary's list for this data provider). */
    public final List<DPExpression> objects = new ArrayList<>();

    public DataProviderImpl(String id, DataSourceHeader dataSource) { this.id = id; this.dataSource = dataSource; }

    public String getID() { return id; }
    public DataSourceHeader getDataSourceHeader() { return dataSource; }
}
