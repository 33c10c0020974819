// Stand-in for the SAP BusinessObjects SDK: a link (merged dimension) over objects of several data providers.
package com.sap.sl.dictionary;

import java.util.List;

public interface Link extends DictionaryExpression {
    List<DictionaryExpression> getLinkedExpressions();
}
