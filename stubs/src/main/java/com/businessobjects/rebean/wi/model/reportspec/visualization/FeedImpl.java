// Stand-in for the SAP BusinessObjects SDK: a feed of a visualization as filled: its id, the axis it groups on (a dimension feed's own; none for measures) and its formulas.
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSAxis;
import java.util.List;

public record FeedImpl(String getID, IRSAxis getAxis, List<IFormulaExpression> getExpressions) implements IFeed {
}
