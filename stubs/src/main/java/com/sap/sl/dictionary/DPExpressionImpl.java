// Stand-in for the SAP BusinessObjects SDK: an object of a data provider (also a hierarchy level): its data provider, values, stripping.
package com.sap.sl.dictionary;

import com.sap.sl.dictionary.impl.DictionaryExpressionImpl;
import java.util.ArrayList;
import java.util.List;

public class DPExpressionImpl extends DictionaryExpressionImpl implements DPExpression {
    public String dataProviderId;
    /** The values the data provider's query gave for this object. */
    public final List<String> values = new ArrayList<>();
    /** Left out of the query by query stripping. */
    public boolean stripped;
}
