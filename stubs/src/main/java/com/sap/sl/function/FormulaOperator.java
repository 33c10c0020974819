// Stand-in for the SAP BusinessObjects SDK: an operator of the formula language.
package com.sap.sl.function;

public interface FormulaOperator {
    String getName();
    OperatorType getType();
}
