// Stand-in for the SAP BusinessObjects SDK: a formula of a report; when it is a single dictionary object, that object and its id.
package com.businessobjects.rebean.wi.model.expression;

import com.sap.sl.dictionary.DictionaryExpression;

public interface IFormulaExpression {
    DictionaryExpression getSingleExpression();
    String getSingleExpressionID();
}
