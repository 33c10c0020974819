// Stand-in for the SAP BusinessObjects SDK: DataProviderSecurityService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dataprovider.service;

public interface DataProviderSecurityService {

}
