// Stand-in for the SAP BusinessObjects SDK: the data provider service (see RemoteDataProviderServiceImpl).
package com.sap.sl.sdk.dataprovider.service;

import com.sap.sl.dataprovider.service.DataProviderService;

public interface RemoteDataProviderService extends DataProviderService {
}
