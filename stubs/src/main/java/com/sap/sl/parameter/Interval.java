// Stand-in for the SAP BusinessObjects SDK: the bounds of an interval answer (declared for the toolkit's checks).
package com.sap.sl.parameter;

public interface Interval {
    AnswerValue getLowValue();
    AnswerValue getHighValue();
}
