// Stand-in for the SAP BusinessObjects SDK: helpers over dictionary objects: a time dimension and its siblings.
package com.sap.sl.dictionary.util;

import com.sap.sl.dictionary.TimeAttributeExpression;
import com.sap.sl.dictionary.TimeAttributeExpressionImpl;
import java.util.ArrayList;
import java.util.List;

public class DictionaryExpressionHelper {
    public static List<TimeAttributeExpression> getTimeAttributeExpressionAndSiblings(TimeAttributeExpression expression) {
        return new ArrayList<>(((TimeAttributeExpressionImpl) expression).siblings);
    }
}
