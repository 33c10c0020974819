// Stand-in for the SAP BusinessObjects SDK: an answer of several values (see MultiValueAnswerImpl).
package com.sap.sl.parameter;

import java.util.List;

public interface MultiValueAnswer extends Answer {
    List<AnswerValue> getAnswerValues();
}
