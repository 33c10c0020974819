// Stand-in for the SAP BusinessObjects SDK: styles (colours) assigned to data points of a visualization: their data contexts.
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import java.util.Iterator;

public interface IStyleAssignmentMap<T> {
    Iterator<IVisualizationDataContext> getIterator();
}
