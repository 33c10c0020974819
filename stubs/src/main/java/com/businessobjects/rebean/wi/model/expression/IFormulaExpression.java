// Stand-in for the SAP BusinessObjects SDK: a formula of a report (see FormulaExpressionImpl).
package com.businessobjects.rebean.wi.model.expression;

import com.sap.sl.dictionary.DictionaryExpression;

public interface IFormulaExpression {
    DictionaryExpression getSingleExpression();
    String getSingleExpressionID();
}
