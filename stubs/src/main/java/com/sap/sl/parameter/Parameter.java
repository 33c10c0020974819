// Stand-in for the SAP BusinessObjects SDK: Parameter, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.parameter;

public interface Parameter {
    Object getDpId();
    String getIdentifier();
    AnswerInformation getAnswerInformation();
    boolean isOptional();
}
