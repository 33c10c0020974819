// Stand-in for the SAP BusinessObjects SDK: IDrillState (declaration only).
package com.businessobjects.rebean.wi.model.viewing.drill;

import java.util.*;

public interface IDrillState {
    Map<String,IReportDrillState> getReportsDrillState();
}
