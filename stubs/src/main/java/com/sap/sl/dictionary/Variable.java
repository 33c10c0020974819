// Stand-in for the SAP BusinessObjects SDK: a variable of a document: a formula under a name (see VariableImpl).
package com.sap.sl.dictionary;

public interface Variable extends DictionaryExpression {
    String getAssociatedDimensionID();
    String getDescription();
}
