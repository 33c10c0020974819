// Stand-in for the SAP BusinessObjects SDK: IDrillState, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.viewing.drill;

import java.util.*;

public interface IDrillState {
    Map<String,IReportDrillState> getReportsDrillState();
}
