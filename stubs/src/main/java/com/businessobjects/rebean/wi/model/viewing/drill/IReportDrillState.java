// Stand-in for the SAP BusinessObjects SDK: IReportDrillState, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.viewing.drill;

public interface IReportDrillState {
    boolean isInDrillMode();
    boolean isOutputInDrillMode();
}
