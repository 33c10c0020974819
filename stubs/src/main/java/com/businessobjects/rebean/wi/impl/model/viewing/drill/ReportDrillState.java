// Stand-in for the SAP BusinessObjects SDK: the drill state of a report: whether it is in drill mode, whether its drill infos must be refreshed.
package com.businessobjects.rebean.wi.impl.model.viewing.drill;

import com.businessobjects.rebean.wi.model.viewing.drill.IReportDrillState;
import java.io.Serializable;

public class ReportDrillState implements IReportDrillState, Serializable {
    public boolean inDrillMode, drillInfosToRefresh;

    public boolean isInDrillMode() { return inDrillMode; }
    public boolean isOutputInDrillMode() { return inDrillMode; }
    public void refreshDrillInfos(boolean refresh) { drillInfosToRefresh = refresh; }
}
