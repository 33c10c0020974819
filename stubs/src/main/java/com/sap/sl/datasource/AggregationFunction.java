// Stand-in for the SAP BusinessObjects SDK: AggregationFunction (declaration only).
package com.sap.sl.datasource;

public interface AggregationFunction {
    String DELEGATED = "DELEGATED";
}
