// Stand-in for the SAP BusinessObjects SDK: a report element (see RSReportElementImpl): its BID and children.
package com.businessobjects.rebean.wi.model.reportspec;

import java.util.List;

public interface IRSReportElement extends IRSReportElementContainer {
    int getBID();
    List<IRSReportElement> getChildren();
}
