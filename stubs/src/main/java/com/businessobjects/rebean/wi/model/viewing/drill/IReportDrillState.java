// Stand-in for the SAP BusinessObjects SDK: IReportDrillState (declaration only).
package com.businessobjects.rebean.wi.model.viewing.drill;

public interface IReportDrillState {
    boolean isInDrillMode();
    boolean isOutputInDrillMode();
}
