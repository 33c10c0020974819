// Stand-in for the SAP BusinessObjects SDK: a link over objects of several data providers (the very objects of the dictionary).
package com.sap.sl.dictionary;

import com.sap.sl.dictionary.impl.DictionaryExpressionImpl;
import java.util.List;

public class LinkImpl extends DictionaryExpressionImpl implements Link {
    public List<DictionaryExpression> linked;

    public List<DictionaryExpression> getLinkedExpressions() { return linked; }
}
