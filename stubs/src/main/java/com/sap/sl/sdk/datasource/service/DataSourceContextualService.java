// Stand-in for the SAP BusinessObjects SDK: DataSourceContextualService (declaration only).
package com.sap.sl.sdk.datasource.service;

public interface DataSourceContextualService {

}
