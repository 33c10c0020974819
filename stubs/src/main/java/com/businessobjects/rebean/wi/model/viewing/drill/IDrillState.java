// Stand-in for the SAP BusinessObjects SDK: the drill state of a document: the drill state of each report by RID.
package com.businessobjects.rebean.wi.model.viewing.drill;

import java.util.*;

public interface IDrillState {
    Map<String,IReportDrillState> getReportsDrillState();
}
