// Stand-in for the SAP BusinessObjects SDK: DataSourceService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.sdk.datasource.service;

public interface DataSourceService {

}
