// Stand-in for the SAP BusinessObjects SDK: feeds visualizations (see VisualizationToolServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSXElement;
import com.businessobjects.sdk.core.context.IContext;
import java.util.List;

public interface IVisualizationToolService {
    void addFormulas(IContext context, IRSXElement element, List<IFormulaExpression> expressions);
}
