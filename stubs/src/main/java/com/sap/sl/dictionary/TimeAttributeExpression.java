// Stand-in for the SAP BusinessObjects SDK: a time dimension of a data provider, at a time level or none.
package com.sap.sl.dictionary;

public interface TimeAttributeExpression extends DPExpression {
    boolean isSetTimeLevel();
    TimeLevel getTimeLevel();

    enum TimeLevel {
        YEAR, QUARTER, MONTH, DAY;

        public int getValue() { return ordinal(); }
        public String getLiteral() { return name(); }
    }
}
