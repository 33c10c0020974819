// Stand-in for the SAP BusinessObjects SDK: the filter of a report or report element (see FilterServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.reportspec.IFilterNode;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElementContainer;

public interface IFilterService {
    IFilterNode getFilter(IRSReportElementContainer element);
    void applyFilter(IRSReportElementContainer element, IFilterNode filter);
    void removeFilter(IRSReportElementContainer element);
}
