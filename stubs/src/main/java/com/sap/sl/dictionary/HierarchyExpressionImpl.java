// Stand-in for the SAP BusinessObjects SDK: a hierarchy of a data provider and its levels.
package com.sap.sl.dictionary;

import java.util.ArrayList;
import java.util.List;

public class HierarchyExpressionImpl extends DPExpressionImpl implements HierarchyExpression {
    public final List<DPExpression> levels = new ArrayList<>();

    public List<DPExpression> getLevels() { return levels; }
}
