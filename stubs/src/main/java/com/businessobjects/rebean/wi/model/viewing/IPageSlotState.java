// Stand-in for the SAP BusinessObjects SDK: the pages known of a report (see ReportNavigationStateImpl).
package com.businessobjects.rebean.wi.model.viewing;

public interface IPageSlotState {

}
