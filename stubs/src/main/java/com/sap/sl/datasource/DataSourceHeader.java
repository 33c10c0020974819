// Stand-in for the SAP BusinessObjects SDK: the header of a data provider's data source (see DataSourceHeaderImpl).
package com.sap.sl.datasource;

public interface DataSourceHeader {
    String getLongName();
}
