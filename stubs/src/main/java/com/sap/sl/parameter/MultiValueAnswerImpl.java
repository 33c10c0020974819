// Stand-in for the SAP BusinessObjects SDK: an answer of several values.
package com.sap.sl.parameter;

import java.util.List;

public class MultiValueAnswerImpl extends AnswerImpl implements MultiValueAnswer {
    public MultiValueAnswerImpl(Parameter parameter, List<AnswerValue> values) { super(parameter, true, values); }

    public List<AnswerValue> getAnswerValues() { return values; }
}
