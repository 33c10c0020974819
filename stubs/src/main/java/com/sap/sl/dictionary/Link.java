// Stand-in for the SAP BusinessObjects SDK: Link (declaration only).
package com.sap.sl.dictionary;

import java.util.*;

public interface Link extends DictionaryExpression {
    List<DictionaryExpression> getLinkedExpressions();
    String getName();
}
