// Stand-in for the SAP BusinessObjects SDK: DataProvider (declaration only).
package com.sap.sl.dataprovider;

public interface DataProvider {
    DataSourceHeader getDataSourceHeader();
    interface DataSourceHeader { String getLongName(); }
    String getID();
}
