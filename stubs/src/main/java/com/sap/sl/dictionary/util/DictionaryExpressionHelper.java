// Stand-in for the SAP BusinessObjects SDK: DictionaryExpressionHelper, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary.util;

import com.sap.sl.dictionary.TimeAttributeExpression;
import java.util.*;

public class DictionaryExpressionHelper {
    public static List<TimeAttributeExpression> getTimeAttributeExpressionAndSiblings(TimeAttributeExpression a0) { throw new UnsupportedOperationException(); }
}
