// Stand-in for the SAP BusinessObjects SDK: a filter on a dictionary object (see DictionaryExpressionFilterImpl).
package com.businessobjects.rebean.wi.model.reportspec;

import com.sap.sl.dictionary.DictionaryExpression;
import java.util.List;

public interface IDictionaryExpressionFilter extends IFilterNode {
    DictionaryExpression getExpression();
    void setExpression(DictionaryExpression expression);
    FilterOperator getFilterOperator();
    void setFilterOperator(FilterOperator operator);
    List<FilterValue> getFilterValues();
    String getCustomType();
}
