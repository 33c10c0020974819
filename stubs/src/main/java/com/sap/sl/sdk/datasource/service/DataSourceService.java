// Stand-in for the SAP BusinessObjects SDK: DataSourceService (declaration only).
package com.sap.sl.sdk.datasource.service;

public interface DataSourceService {

}
