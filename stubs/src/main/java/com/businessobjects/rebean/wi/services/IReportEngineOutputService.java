// Stand-in for the SAP BusinessObjects SDK: IReportEngineOutputService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IReportEngineOutputService {

}
