// Stand-in for the SAP BusinessObjects SDK: a measure of a data provider and its aggregation.
package com.sap.sl.dictionary;

import com.sap.sl.datasource.AggregationFunction;

public interface MeasureExpression extends DPExpression {
    AggregationFunction getAggregationFunction();
}
