// Stand-in for the SAP BusinessObjects SDK: IRSReportStructure, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.reportspec;

import java.util.*;

public interface IRSReportStructure {
    List<IRSReport> getChildren();
    IRSReport getReportByRID(int rid);
}
