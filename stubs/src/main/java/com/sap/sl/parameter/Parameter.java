// Stand-in for the SAP BusinessObjects SDK: a prompt of a data provider (see PromptParameterImpl, ContextParameterImpl).
package com.sap.sl.parameter;

public interface Parameter {
    String getDpId();
    String getIdentifier();
    AnswerInformation getAnswerInformation();
    boolean isOptional();
}
