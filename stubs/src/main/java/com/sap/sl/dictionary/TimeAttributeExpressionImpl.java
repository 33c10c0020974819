// Stand-in for the SAP BusinessObjects SDK: a time dimension at a time level (or none) and its siblings: the time dimensions of the same date.
package com.sap.sl.dictionary;

import java.util.List;

public class TimeAttributeExpressionImpl extends DimensionExpressionImpl implements TimeAttributeExpression {
    public TimeLevel level;
    /** The time dimensions of the same date, this one included. */
    public List<TimeAttributeExpression> siblings;

    public boolean isSetTimeLevel() { return level != null; }
    public TimeLevel getTimeLevel() { return level; }
}
