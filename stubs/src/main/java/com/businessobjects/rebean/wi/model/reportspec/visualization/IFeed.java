// Stand-in for the SAP BusinessObjects SDK: a feed of a visualization (see FeedImpl).
package com.businessobjects.rebean.wi.model.reportspec.visualization;

import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSAxis;
import java.util.List;

public interface IFeed {
    String getID();
    IRSAxis getAxis();
    List<IFormulaExpression> getExpressions();
}
