// Stand-in for the SAP BusinessObjects SDK: DataProviderContextualService (declaration only).
package com.sap.sl.sdk.dataprovider.service;

public interface DataProviderContextualService {

}
