// Stand-in for the SAP BusinessObjects SDK: the answer to a prompt (see AnswerImpl).
package com.sap.sl.parameter;

public interface Answer {
    String getParameterId();
    String getDpId();
    AnswerType getAnswerType();
    boolean isMultipleEntries();
    DataType getDataType();
}
