// Stand-in for the SAP BusinessObjects SDK: Parameter (declaration only).
package com.sap.sl.parameter;

public interface Parameter {
    Object getDpId();
    String getIdentifier();
    AnswerInformation getAnswerInformation();
    boolean isOptional();
}
