// Stand-in for the SAP BusinessObjects SDK: ICreateDefaultReportService, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.toolbox.services;

public interface ICreateDefaultReportService {

}
