// Stand-in for the SAP BusinessObjects SDK: the viewing facade of a document (made by RebeanApp).
package com.businessobjects.rebean.wi.app;

import com.businessobjects.rebean.wi.model.viewing.IReportNavigationState;

public interface ViewingFacade {
    IReportNavigationState getReportNavigationState(String a0);
}
