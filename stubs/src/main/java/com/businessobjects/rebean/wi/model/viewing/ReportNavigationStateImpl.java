// Stand-in for the SAP BusinessObjects SDK: where the viewing of a report stands: its current page, whether that is the last one.
package com.businessobjects.rebean.wi.model.viewing;

import java.io.Serializable;

public class ReportNavigationStateImpl implements IReportNavigationState, IPageSlotState, Serializable {
    public int currentPageIndex;
    public boolean lastPage;

    public int getCurrentPageIndex() { return currentPageIndex; }
    public boolean isLastPage() { return lastPage; }
    /** The pages known so far: those up to the current one. */
    public IPageSlotState getPageSlotState() { return this; }
}
