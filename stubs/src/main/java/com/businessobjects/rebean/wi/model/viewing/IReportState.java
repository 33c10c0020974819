// Stand-in for the SAP BusinessObjects SDK: the state of a report (see RSReportImpl).
package com.businessobjects.rebean.wi.model.viewing;

public interface IReportState {

}
