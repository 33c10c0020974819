// Stand-in for the SAP BusinessObjects SDK: an answer stored in a BI variant, with its properties.
package com.sap.sl.repository.item;

import com.sap.sl.common.PropertyBag;
import com.sap.sl.parameter.Answer;

public class StoredAnswerImpl implements StoredAnswer {
    private Answer answer;
    private PropertyBag propertyBag;

    public Answer getAnswer() { return answer; }
    public void setAnswer(Answer answer) { this.answer = answer; }
    public PropertyBag getPropertyBag() { return propertyBag; }
    public void setPropertyBag(PropertyBag bag) { propertyBag = bag; }
}
