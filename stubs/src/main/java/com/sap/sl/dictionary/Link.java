// Stand-in for the SAP BusinessObjects SDK: Link, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

import java.util.*;

public interface Link extends DictionaryExpression {
    List<DictionaryExpression> getLinkedExpressions();
    String getName();
}
