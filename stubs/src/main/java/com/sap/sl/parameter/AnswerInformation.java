// Stand-in for the SAP BusinessObjects SDK: how a prompt is answered (declaration only).
package com.sap.sl.parameter;

public interface AnswerInformation {
    Answer getPreviousAnswer();
    Answer getDefaultAnswer();
}
