// Stand-in for the SAP BusinessObjects SDK: an object of a data provider (see DPExpressionImpl).
package com.sap.sl.dictionary;

public interface DPExpression extends DictionaryExpression {
}
