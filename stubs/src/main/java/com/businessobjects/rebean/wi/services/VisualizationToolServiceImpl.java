// Stand-in for the SAP BusinessObjects SDK: feeds formulas into an extended element, each as a cell in the feed that takes it.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSXElement;
import com.businessobjects.rebean.wi.model.reportspec.RSXElementImpl;
import com.businessobjects.sdk.core.context.IContext;
import java.util.List;

public class VisualizationToolServiceImpl implements IVisualizationToolService {
    public void addFormulas(IContext context, IRSXElement element, List<IFormulaExpression> expressions) {
        RSXElementImpl x = (RSXElementImpl) element;
        for (IFormulaExpression expression : expressions) {
            x.feed(x.structure().cell(expression));
        }
        x.distribution = 0;
    }
}
