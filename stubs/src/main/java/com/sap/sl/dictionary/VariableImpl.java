// Stand-in for the SAP BusinessObjects SDK: a variable of a document: its formula text and associated dimension.
package com.sap.sl.dictionary;

import com.sap.sl.dictionary.impl.DictionaryExpressionImpl;

public class VariableImpl extends DictionaryExpressionImpl implements Variable {
    public String formula, associatedDimensionID;

    public String getAssociatedDimensionID() { return associatedDimensionID; }
}
