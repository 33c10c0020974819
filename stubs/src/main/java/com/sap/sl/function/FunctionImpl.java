// Stand-in for the SAP BusinessObjects SDK: a function of the formula language: its name and category.
package com.sap.sl.function;

public record FunctionImpl(String name, FunctionCategory category) implements Function {
}
