// Stand-in for the SAP BusinessObjects SDK: AggregationFunction, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.datasource;

public interface AggregationFunction {
    String DELEGATED = "DELEGATED";
}
