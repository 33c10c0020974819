// Stand-in for the SAP BusinessObjects SDK: TimeAttributeExpression (declaration only).
package com.sap.sl.dictionary;

public interface TimeAttributeExpression {
    TimeLevel getTimeLevel();
    interface TimeLevel { int getValue(); String getLiteral(); }
    boolean isSetTimeLevel();
}
