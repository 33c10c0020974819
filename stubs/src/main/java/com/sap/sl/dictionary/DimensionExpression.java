// Stand-in for the SAP BusinessObjects SDK: DimensionExpression, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

import java.util.*;

public interface DimensionExpression {
    List<? extends DPExpression> getAttributes();
}
