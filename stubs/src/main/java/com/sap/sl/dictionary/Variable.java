// Stand-in for the SAP BusinessObjects SDK: Variable, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

public interface Variable extends DictionaryExpression {
    String getAssociatedDimensionID();
    String getDescription();
    String getName();
    ExpressionQualification getQualification();
}
