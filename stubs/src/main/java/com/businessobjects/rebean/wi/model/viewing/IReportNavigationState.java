// Stand-in for the SAP BusinessObjects SDK: IReportNavigationState, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.viewing;

public interface IReportNavigationState {
    int getCurrentPageIndex();
    IPageSlotState getPageSlotState();
    boolean isLastPage();
}
