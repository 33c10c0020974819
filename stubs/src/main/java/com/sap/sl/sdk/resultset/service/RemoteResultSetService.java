// Stand-in for the SAP BusinessObjects SDK: RemoteResultSetService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.sdk.resultset.service;

import com.sap.sl.resultset.service.ResultSetService;

public interface RemoteResultSetService extends ResultSetService {

}
