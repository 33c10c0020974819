// Stand-in for the SAP BusinessObjects SDK: an object of a document's dictionary (see DictionaryExpressionImpl).
package com.sap.sl.dictionary;

import com.sap.sl.datasource.DataType;
import java.util.List;

public interface DictionaryExpression {
    String getID();
    String getName();
    ExpressionQualification getQualification();
    DataType getType();
    List<AttributeExpression> getAttributes();
    boolean isGeo();
    String getFormulaLanguageID();
}
