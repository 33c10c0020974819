// Stand-in for the SAP BusinessObjects SDK: ReportDrillState, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.impl.model.viewing.drill;

public interface ReportDrillState {
    void refreshDrillInfos(boolean a0);
}
