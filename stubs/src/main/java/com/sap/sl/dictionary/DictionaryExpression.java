// Stand-in for the SAP BusinessObjects SDK: DictionaryExpression, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

import java.util.*;

public interface DictionaryExpression {
    List<AttributeExpression> getAttributes();
    Object getFormulaLanguageID();
    String getName();
    String getID();
    ExpressionQualification getQualification();
    Object getType();
    boolean isGeo();
}
