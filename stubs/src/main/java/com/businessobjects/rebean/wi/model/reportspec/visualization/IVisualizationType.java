// Stand-in for the SAP BusinessObjects SDK: a visualization type (see VisualizationTypeImpl).
package com.businessobjects.rebean.wi.model.reportspec.visualization;

public interface IVisualizationType {
    String getID();
    String getName();
    String getCategory();
}
