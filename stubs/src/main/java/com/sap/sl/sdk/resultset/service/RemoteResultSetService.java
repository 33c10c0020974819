// Stand-in for the SAP BusinessObjects SDK: RemoteResultSetService (declaration only).
package com.sap.sl.sdk.resultset.service;

import com.sap.sl.resultset.service.ResultSetService;

public interface RemoteResultSetService extends ResultSetService {

}
