// Stand-in for the SAP BusinessObjects SDK: ViewingFacade, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.app;

import com.businessobjects.rebean.wi.model.viewing.IReportNavigationState;

public interface ViewingFacade {
    IReportNavigationState getReportNavigationState(String a0);
}
