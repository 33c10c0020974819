// Stand-in for the SAP BusinessObjects SDK: a value of a flat list (see FlatValueImpl).
package com.sap.sl.parameter;

public interface FlatValue extends AnswerValue {
}
