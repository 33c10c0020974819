// Stand-in for the SAP BusinessObjects SDK: the type of an operator of the formula language (FORCECOL: not shown to users).
package com.sap.sl.function;

public enum OperatorType {
    ARITHMETIC, COMPARISON, LOGICAL, FORCECOL
}
