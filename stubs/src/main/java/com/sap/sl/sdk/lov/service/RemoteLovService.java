// Stand-in for the SAP BusinessObjects SDK: RemoteLovService (declaration only).
package com.sap.sl.sdk.lov.service;

import com.sap.sl.lov.service.LovService;

public interface RemoteLovService extends LovService {

}
