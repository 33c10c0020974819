// Stand-in for the SAP BusinessObjects SDK: RemoteLovService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.sdk.lov.service;

import com.sap.sl.lov.service.LovService;

public interface RemoteLovService extends LovService {

}
