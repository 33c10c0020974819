// Stand-in for the SAP BusinessObjects SDK: HierarchyExpression (declaration only).
package com.sap.sl.dictionary;

import java.util.*;

public interface HierarchyExpression {
    List<? extends DPExpression> getLevels();
}
