// Stand-in for the SAP BusinessObjects SDK: a formula of a report: its text and the dictionary objects it refers to.
package com.businessobjects.rebean.wi.model.expression;

import com.sap.sl.dictionary.DictionaryExpression;
import java.io.Serializable;
import java.util.List;

public class FormulaExpressionImpl implements IFormulaExpression, Serializable {
    public final String text;
    public final List<DictionaryExpression> expressions;

    public FormulaExpressionImpl(String text, List<DictionaryExpression> expressions) { this.text = text; this.expressions = expressions; }

    /** The object the formula is made of alone (=[Object]), or null. */
    public DictionaryExpression getSingleExpression() {
        return expressions.size() == 1 && text.trim().equals("=" + expressions.get(0).getFormulaLanguageID()) ? expressions.get(0) : null;
    }

    public String getSingleExpressionID() {
        DictionaryExpression single = getSingleExpression();
        return single == null ? null : single.getID();
    }
}
