// Stand-in for the SAP BusinessObjects SDK: a report of a document: its RID, name, report elements, navigation and drill state; also its report state and report map node.
package com.businessobjects.rebean.wi.model.reportspec;

import com.businessobjects.rebean.wi.impl.model.viewing.drill.ReportDrillState;
import com.businessobjects.rebean.wi.model.viewing.IReportNode;
import com.businessobjects.rebean.wi.model.viewing.IReportState;
import com.businessobjects.rebean.wi.model.viewing.ReportNavigationStateImpl;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RSReportImpl implements IRSReport, IReportState, IReportNode, Serializable {
    public final int rid;
    public String name;
    public final List<IRSReportElement> elements = new ArrayList<>();
    public final ReportNavigationStateImpl navigation = new ReportNavigationStateImpl();
    public final ReportDrillState drill = new ReportDrillState();

    public RSReportImpl(int rid, String name) { this.rid = rid; this.name = name; }

    public int getRID() { return rid; }
    public String getName() { return name; }

    public IRSReportElement getReportElementByBID(int bid) {
        return elements.stream().filter(e -> e.getBID() == bid).findFirst().orElse(null);
    }
}
