// Stand-in for the SAP BusinessObjects SDK: IReportState (declaration only).
package com.businessobjects.rebean.wi.model.viewing;

public interface IReportState {

}
