// Stand-in for the SAP BusinessObjects SDK: the list of values of a prompt (see PromptParameterImpl).
package com.sap.sl.parameter;

import com.sap.sl.lov.LovProperties;

public interface AnswerLovInformation {
    LovProperties getLovProperties();
}
