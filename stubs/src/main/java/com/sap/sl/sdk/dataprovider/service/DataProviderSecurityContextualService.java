// Stand-in for the SAP BusinessObjects SDK: DataProviderSecurityContextualService (declaration only).
package com.sap.sl.sdk.dataprovider.service;

public interface DataProviderSecurityContextualService {

}
