// Stand-in for the SAP BusinessObjects SDK: a measure of a data provider and its aggregation.
package com.sap.sl.dictionary;

import com.sap.sl.datasource.AggregationFunction;

public class MeasureExpressionImpl extends DPExpressionImpl implements MeasureExpression {
    public AggregationFunction aggregation = AggregationFunction.SUM;

    public AggregationFunction getAggregationFunction() { return aggregation; }
}
