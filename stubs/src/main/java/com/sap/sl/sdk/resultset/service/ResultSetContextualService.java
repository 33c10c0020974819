// Stand-in for the SAP BusinessObjects SDK: ResultSetContextualService (declaration only).
package com.sap.sl.sdk.resultset.service;

public interface ResultSetContextualService {

}
