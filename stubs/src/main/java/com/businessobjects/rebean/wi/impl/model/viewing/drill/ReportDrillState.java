// Stand-in for the SAP BusinessObjects SDK: ReportDrillState (declaration only).
package com.businessobjects.rebean.wi.impl.model.viewing.drill;

public interface ReportDrillState {
    void refreshDrillInfos(boolean a0);
}
