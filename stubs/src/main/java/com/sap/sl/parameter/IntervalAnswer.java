// Stand-in for the SAP BusinessObjects SDK: an answer of an interval (declared for the toolkit's checks).
package com.sap.sl.parameter;

public interface IntervalAnswer extends Answer {
    Interval getInterval();
}
