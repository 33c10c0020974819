// Stand-in for the SAP BusinessObjects SDK: a filter on a dictionary object: operator, values; an input form's filter has the custom type "inputform" and the form's id.
package com.businessobjects.rebean.wi.model.reportspec;

import com.sap.sl.dictionary.DictionaryExpression;
import java.util.ArrayList;
import java.util.List;

public class DictionaryExpressionFilterImpl extends FilterNodeImpl implements IDictionaryExpressionFilter {
    private DictionaryExpression expression;
    private FilterOperator operator;
    private List<FilterValue> values = new ArrayList<>();
    public String customType;
    public String inputFormID;

    public DictionaryExpression getExpression() { return expression; }
    public void setExpression(DictionaryExpression expression) { this.expression = expression; }
    public FilterOperator getFilterOperator() { return operator; }
    public void setFilterOperator(FilterOperator operator) { this.operator = operator; }
    public List<FilterValue> getFilterValues() { return values; }
    public String getCustomType() { return customType; }

    public DictionaryExpressionFilterImpl clone() {
        DictionaryExpressionFilterImpl copy = (DictionaryExpressionFilterImpl) super.clone();
        copy.values = new ArrayList<>(values);
        return copy;
    }
}
