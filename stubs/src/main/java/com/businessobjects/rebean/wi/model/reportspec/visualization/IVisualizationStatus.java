// Stand-in for the SAP BusinessObjects SDK: how far a visualization is fed (see VisualizationServiceImpl.getVisualizationStatus).
package com.businessobjects.rebean.wi.model.reportspec.visualization;

public interface IVisualizationStatus {
    enum Status { FULLY_SPECIFIED, PARTIALLY_SPECIFIED, ERROR }

    Status getVisualizationStatus();
}
