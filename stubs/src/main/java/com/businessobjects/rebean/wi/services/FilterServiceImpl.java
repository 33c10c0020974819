// Stand-in for the SAP BusinessObjects SDK: the filter tree of a report or report element: the one applied, live (its containers' lists are the tree).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.reportspec.FilterNodeImpl;
import com.businessobjects.rebean.wi.model.reportspec.IFilterNode;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElementContainer;
import com.businessobjects.rebean.wi.model.reportspec.RSReportElementContainerImpl;

public class FilterServiceImpl implements IFilterService {
    public IFilterNode getFilter(IRSReportElementContainer element) { return ((RSReportElementContainerImpl) element).filter; }

    public void applyFilter(IRSReportElementContainer element, IFilterNode filter) {
        ((RSReportElementContainerImpl) element).filter = filter;
        ((FilterNodeImpl) filter).attach(null, element);
    }

    public void removeFilter(IRSReportElementContainer element) { ((RSReportElementContainerImpl) element).filter = null; }
}
