// Stand-in for the SAP BusinessObjects SDK: the content of a cell: its formula.
package com.businessobjects.rebean.wi.model.reportspec;

import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;

public interface IRSCellContent {
    IFormulaExpression getExpression();
}
