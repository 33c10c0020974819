// Stand-in for the SAP BusinessObjects SDK: the drill states of a document's reports, by RID.
package com.businessobjects.rebean.wi.model.viewing.drill;

import java.util.*;

public interface IDrillState {
    Map<String,IReportDrillState> getReportsDrillState();
}
