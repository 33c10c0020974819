// Stand-in for the SAP BusinessObjects SDK: ICreateDefaultReportService (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface ICreateDefaultReportService {

}
