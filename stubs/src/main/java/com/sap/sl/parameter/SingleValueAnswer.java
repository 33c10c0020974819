// Stand-in for the SAP BusinessObjects SDK: an answer of one value (see SingleValueAnswerImpl).
package com.sap.sl.parameter;

public interface SingleValueAnswer extends Answer {
    AnswerValue getAnswerValue();
}
