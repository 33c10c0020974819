// Stand-in for the SAP BusinessObjects SDK: MeasureExpression, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

import java.util.*;

public interface MeasureExpression {
    Object getAggregationFunction();
    List<? extends DPExpression> getAttributes();
}
