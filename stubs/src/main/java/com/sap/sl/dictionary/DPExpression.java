// Stand-in for the SAP BusinessObjects SDK: DPExpression, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

public interface DPExpression extends DictionaryExpression {
    String getName();
    ExpressionQualification getQualification();
}
