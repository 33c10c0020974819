// Stand-in for the SAP BusinessObjects SDK: sets the formula of a cell; puts a report element into a bag at a row (its index there; -1: last) and position.
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSAbstractBag;
import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.RSCellImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportElementContainerImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportElementImpl;
import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.sdk.core.context.IContext;

public class ReportElementHelperImpl implements IReportElementHelper {
    /** Report elements keep no state drawn from the workspace here: nothing to synchronize. */
    public void synchronizeWorkspaceStatus(IContext context, IDocumentInstance doc) {}

    public void setExpression(IRSCell cell, IFormulaExpression expression) { ((RSCellImpl) cell).expression = expression; }

    public void addReportElement(IRSAbstractBag bag, IRSReportElement element, int row, int y, int x, ReadingDirection direction) {
        RSReportElementImpl e = (RSReportElementImpl) element;
        ((RSReportElementContainerImpl) bag).add(row, e);
        e.x = x;
        e.y = y;
        e.direction = direction;
    }
}
