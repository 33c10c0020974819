// Stand-in for the SAP BusinessObjects SDK: AdvancedVisualizationServiceImpl, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.impl.reportspec.reportelements.visualization;

public interface AdvancedVisualizationServiceImpl {

}
