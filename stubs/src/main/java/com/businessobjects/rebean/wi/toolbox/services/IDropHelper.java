// Stand-in for the SAP BusinessObjects SDK: drops formulas and cells on bags and cells (see DropHelperImpl).
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSAbstractBag;
import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.toolbox.model.CellZone;
import com.businessobjects.sdk.core.context.IContext;
import java.util.List;

public interface IDropHelper {
    List<IRSReportElement> dropExpressions(List<IFormulaExpression> expressions, IRSCell target, CellZone zone);
    List<IRSReportElement> copyCells(List<IRSCell> cells, IRSAbstractBag bag, int row, int y, int x);
    List<IRSReportElement> dropCells(IContext context, IDocumentInstance doc, List<IRSCell> cells, IRSAbstractBag bag, int row, int y, int x);
    List<IRSReportElement> copyCells(List<IRSCell> cells, IRSCell target, CellZone zone);
    List<IRSReportElement> dropCells(IContext context, IDocumentInstance doc, List<IRSCell> cells, IRSCell target, CellZone zone);
    List<IRSReportElement> swapCells(IContext context, IDocumentInstance doc, IRSCell cell, IRSCell target);
}
