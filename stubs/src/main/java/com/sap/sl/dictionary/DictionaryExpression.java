// Stand-in for the SAP BusinessObjects SDK: DictionaryExpression (declaration only).
package com.sap.sl.dictionary;

import java.util.*;

public interface DictionaryExpression {
    List<AttributeExpression> getAttributes();
    Object getFormulaLanguageID();
    String getName();
    ExpressionQualification getQualification();
    Object getType();
    boolean isGeo();
}
