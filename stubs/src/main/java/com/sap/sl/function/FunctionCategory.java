// Stand-in for the SAP BusinessObjects SDK: a category of functions of the formula language.
package com.sap.sl.function;

public interface FunctionCategory {
    String getName();
}
