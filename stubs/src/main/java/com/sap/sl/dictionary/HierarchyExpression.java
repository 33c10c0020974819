// Stand-in for the SAP BusinessObjects SDK: HierarchyExpression, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

import java.util.*;

public interface HierarchyExpression {
    List<? extends DPExpression> getLevels();
}
