// Stand-in for the SAP BusinessObjects SDK: DPExpression (declaration only).
package com.sap.sl.dictionary;

public interface DPExpression extends DictionaryExpression {
    String getName();
    ExpressionQualification getQualification();
}
