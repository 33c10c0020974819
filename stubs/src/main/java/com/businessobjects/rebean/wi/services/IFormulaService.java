// Stand-in for the SAP BusinessObjects SDK: IFormulaService, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.workspace.Workspace;

public interface IFormulaService {
    IFormulaExpression createDictionaryExpressionFormula(IRSReportStructure a0, DictionaryExpression a1);
    String getVariableFormulaText(IContext a0, IRSReportStructure a1, Variable a2);
    boolean isStripped(IContext a0, Workspace a1, DictionaryExpression a2);
}
