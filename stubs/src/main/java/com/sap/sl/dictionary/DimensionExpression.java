// Stand-in for the SAP BusinessObjects SDK: DimensionExpression (declaration only).
package com.sap.sl.dictionary;

import java.util.*;

public interface DimensionExpression {
    List<? extends DPExpression> getAttributes();
}
