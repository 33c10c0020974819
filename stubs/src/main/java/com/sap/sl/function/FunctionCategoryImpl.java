// Stand-in for the SAP BusinessObjects SDK: a category of functions of the formula language: its name.
package com.sap.sl.function;

public record FunctionCategoryImpl(String getName) implements FunctionCategory {
}
