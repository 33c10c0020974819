// Stand-in for the SAP BusinessObjects SDK: which dictionary objects go together (see CompatibleObjectsHelperImpl).
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dictionary.DictionaryExpression;
import java.util.List;

public interface ICompatibleObjectsHelper {
    boolean isCompatible(IContext context, IDocumentInstance doc, DictionaryExpression expression, IRSDynamicBlock block, IFormulaExpression ignore);
    boolean isCompatibleExpressions(IContext context, IDocumentInstance doc, List<DictionaryExpression> expressions);
}
