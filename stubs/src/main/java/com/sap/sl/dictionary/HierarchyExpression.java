// Stand-in for the SAP BusinessObjects SDK: a hierarchy of a data provider and its levels.
package com.sap.sl.dictionary;

import java.util.List;

public interface HierarchyExpression extends DPExpression {
    List<? extends DPExpression> getLevels();
}
