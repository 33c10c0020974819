// Stand-in for the SAP BusinessObjects SDK: ResultSetContextualService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.sdk.resultset.service;

public interface ResultSetContextualService {

}
