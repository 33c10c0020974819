// Stand-in for the SAP BusinessObjects SDK: a function of the formula language (see FunctionImpl).
package com.sap.sl.function;

public interface Function {
}
