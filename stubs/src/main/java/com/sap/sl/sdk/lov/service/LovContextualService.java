// Stand-in for the SAP BusinessObjects SDK: LovContextualService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.sdk.lov.service;

public interface LovContextualService {

}
