// Stand-in for the SAP BusinessObjects SDK: DataProviderSecurityService (declaration only).
package com.sap.sl.dataprovider.service;

public interface DataProviderSecurityService {

}
