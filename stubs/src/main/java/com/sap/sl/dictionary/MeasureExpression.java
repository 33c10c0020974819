// Stand-in for the SAP BusinessObjects SDK: MeasureExpression (declaration only).
package com.sap.sl.dictionary;

import java.util.*;

public interface MeasureExpression {
    Object getAggregationFunction();
    List<? extends DPExpression> getAttributes();
}
