// Stand-in for the SAP BusinessObjects SDK: an operator of the formula language: its name and type.
package com.sap.sl.function;

public record FormulaOperatorImpl(String getName, OperatorType getType) implements FormulaOperator {
}
