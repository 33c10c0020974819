// Stand-in for the SAP BusinessObjects SDK: the drill state of a report (see ReportDrillState).
package com.businessobjects.rebean.wi.model.viewing.drill;

public interface IReportDrillState {
    boolean isInDrillMode();
    boolean isOutputInDrillMode();
}
