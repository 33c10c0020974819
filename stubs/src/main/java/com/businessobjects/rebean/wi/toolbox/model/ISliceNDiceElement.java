// Stand-in for the SAP BusinessObjects SDK: an element of a slice and dice zone: its formula (a cell of the block).
package com.businessobjects.rebean.wi.toolbox.model;

import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;

public interface ISliceNDiceElement {
    IFormulaExpression getExpression();
}
