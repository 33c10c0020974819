// Stand-in for the SAP BusinessObjects SDK: the drill state of a report: whether it (or its output) is in drill mode, whether its drill infos are to be refreshed.
package com.businessobjects.rebean.wi.impl.model.viewing.drill;

import com.businessobjects.rebean.wi.model.viewing.drill.IReportDrillState;
import java.io.Serializable;

public class ReportDrillState implements IReportDrillState, Serializable {
    public boolean inDrillMode, outputInDrillMode, refreshDrillInfos;

    public boolean isInDrillMode() { return inDrillMode; }
    public boolean isOutputInDrillMode() { return outputInDrillMode; }
    public void refreshDrillInfos(boolean refresh) { refreshDrillInfos = refresh; }
}
