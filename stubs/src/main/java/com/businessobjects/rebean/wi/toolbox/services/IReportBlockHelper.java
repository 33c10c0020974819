// Stand-in for the SAP BusinessObjects SDK: IReportBlockHelper (declaration only).
package com.businessobjects.rebean.wi.toolbox.services;

public interface IReportBlockHelper {

}
