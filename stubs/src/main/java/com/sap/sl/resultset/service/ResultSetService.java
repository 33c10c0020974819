// Stand-in for the SAP BusinessObjects SDK: ResultSetService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.resultset.service;

public interface ResultSetService {

}
