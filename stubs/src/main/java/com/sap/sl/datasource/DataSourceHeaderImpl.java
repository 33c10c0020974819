// Stand-in for the SAP BusinessObjects SDK: the header of a data provider's data source: its name.
package com.sap.sl.datasource;

import java.io.Serializable;

public class DataSourceHeaderImpl implements DataSourceHeader, Serializable {
    private final String longName;

    public DataSourceHeaderImpl(String longName) { this.longName = longName; }

    public String getLongName() { return longName; }
}
