// Stand-in for the SAP BusinessObjects SDK: a dimension of a data provider.
package com.sap.sl.dictionary;

public class DimensionExpressionImpl extends DPExpressionImpl implements DimensionExpression {
}
