// Stand-in for the SAP BusinessObjects SDK: the formula service of the report engine (see FormulaServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.workspace.Workspace;

public interface IFormulaService {
    IFormulaExpression createDictionaryExpressionFormula(IRSReportStructure structure, DictionaryExpression expression);
    String getVariableFormulaText(IContext context, IRSReportStructure structure, Variable variable);
    boolean isStripped(IContext context, Workspace workspace, DictionaryExpression expression);
    IFormulaExpression createFormula(IContext context, IDocumentInstance doc, String formula);
    IFormulaExpression createConstantFormula(IRSReportStructure structure, String text);
}
