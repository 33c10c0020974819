// Stand-in for the SAP BusinessObjects SDK: TimeAttributeExpression, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

public interface TimeAttributeExpression {
    TimeLevel getTimeLevel();
    interface TimeLevel { int getValue(); String getLiteral(); }
    boolean isSetTimeLevel();
}
