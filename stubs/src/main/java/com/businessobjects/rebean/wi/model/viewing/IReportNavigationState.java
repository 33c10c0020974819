// Stand-in for the SAP BusinessObjects SDK: where the viewing of a report stands (see ReportNavigationStateImpl).
package com.businessobjects.rebean.wi.model.viewing;

public interface IReportNavigationState {
    int getCurrentPageIndex();
    IPageSlotState getPageSlotState();
    boolean isLastPage();
}
