// Stand-in for the SAP BusinessObjects SDK: a cell: its formula and, in a table, the slice and dice zone it is in; its own content.
package com.businessobjects.rebean.wi.model.reportspec;

import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDiceElement;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;

public class RSCellImpl extends RSReportElementImpl implements IRSCell, IRSCellContent, ISliceNDiceElement {
    public IFormulaExpression expression;
    public SliceNDiceZoneType zone;

    public IRSCellContent getCellContent() { return this; }
    public IFormulaExpression getExpression() { return expression; }
}
