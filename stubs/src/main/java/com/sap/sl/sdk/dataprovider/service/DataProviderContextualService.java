// Stand-in for the SAP BusinessObjects SDK: DataProviderContextualService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.sdk.dataprovider.service;

public interface DataProviderContextualService {

}
