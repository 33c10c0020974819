// Stand-in for the SAP BusinessObjects SDK: an answer stored in a BI variant (see StoredAnswerImpl).
package com.sap.sl.repository.item;

import com.sap.sl.common.PropertyBag;
import com.sap.sl.parameter.Answer;

public interface StoredAnswer {
    Answer getAnswer();
    void setAnswer(Answer answer);
    PropertyBag getPropertyBag();
    void setPropertyBag(PropertyBag bag);
}
