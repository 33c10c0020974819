// Stand-in for the SAP BusinessObjects SDK: ResultSetService (declaration only).
package com.sap.sl.resultset.service;

public interface ResultSetService {

}
