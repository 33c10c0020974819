// Stand-in for the SAP BusinessObjects SDK: a data point of a visualization a style is assigned to.
package com.businessobjects.rebean.wi.model.reportspec.visualization;

public interface IVisualizationDataContext {
}
