// Stand-in for the SAP BusinessObjects SDK: AdvancedVisualizationServiceImpl (declaration only).
package com.businessobjects.rebean.wi.impl.reportspec.reportelements.visualization;

public interface AdvancedVisualizationServiceImpl {

}
