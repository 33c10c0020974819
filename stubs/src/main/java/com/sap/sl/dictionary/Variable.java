// Stand-in for the SAP BusinessObjects SDK: Variable (declaration only).
package com.sap.sl.dictionary;

public interface Variable extends DictionaryExpression {
    String getAssociatedDimensionID();
    String getDescription();
    String getName();
    ExpressionQualification getQualification();
}
