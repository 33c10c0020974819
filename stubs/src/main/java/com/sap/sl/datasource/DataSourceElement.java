// Stand-in for the SAP BusinessObjects SDK: DataSourceElement (declaration only).
package com.sap.sl.datasource;

public interface DataSourceElement {

}
