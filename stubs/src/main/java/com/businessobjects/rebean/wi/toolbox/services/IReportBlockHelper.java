// Stand-in for the SAP BusinessObjects SDK: makes tables (see ReportBlockHelperImpl).
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.sdk.core.context.IContext;
import java.util.List;

public interface IReportBlockHelper {
    IRSDynamicBlock createTable(IContext context, IDocumentInstance doc, List<IFormulaExpression> expressions);
}
