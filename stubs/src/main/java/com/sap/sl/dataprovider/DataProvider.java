// Stand-in for the SAP BusinessObjects SDK: a document's data provider (a query).
package com.sap.sl.dataprovider;

public interface DataProvider {
    DataSourceHeader getDataSourceHeader();
    interface DataSourceHeader { String getLongName(); }
    String getID();
}
