// Stand-in for the SAP BusinessObjects SDK: RemoteDataProviderService (declaration only).
package com.sap.sl.sdk.dataprovider.service;

public interface RemoteDataProviderService {

}
