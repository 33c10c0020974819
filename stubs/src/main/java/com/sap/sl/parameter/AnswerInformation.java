// Stand-in for the SAP BusinessObjects SDK: how a prompt is answered (see PromptParameterImpl).
package com.sap.sl.parameter;

public interface AnswerInformation {
    Answer getPreviousAnswer();
    Answer getDefaultAnswer();
    boolean isConstrainedToListOfValues();
    AnswerType getAnswerType();
    boolean isMultipleEntries();
    DataType getDataType();
    boolean isWithListOfValues();
    AnswerLovInformation getLovInformation();
}
