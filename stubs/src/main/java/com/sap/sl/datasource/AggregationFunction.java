// Stand-in for the SAP BusinessObjects SDK: how a measure aggregates (DELEGATED: by the data source, a smart measure).
package com.sap.sl.datasource;

public enum AggregationFunction {
    SUM, DELEGATED
}
