// Stand-in for the SAP BusinessObjects SDK: sets the formula of a cell and puts report elements into bags (see ReportElementHelperImpl).
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSAbstractBag;
import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.sdk.core.context.IContext;

public interface IReportElementHelper {
    void synchronizeWorkspaceStatus(IContext a0, IDocumentInstance a1);
    void setExpression(IRSCell cell, IFormulaExpression expression);
    void addReportElement(IRSAbstractBag bag, IRSReportElement element, int row, int y, int x, ReadingDirection direction);
}
