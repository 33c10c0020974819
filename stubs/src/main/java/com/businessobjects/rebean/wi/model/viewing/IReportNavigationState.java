// Stand-in for the SAP BusinessObjects SDK: IReportNavigationState (declaration only).
package com.businessobjects.rebean.wi.model.viewing;

public interface IReportNavigationState {
    int getCurrentPageIndex();
    IPageSlotState getPageSlotState();
    boolean isLastPage();
}
