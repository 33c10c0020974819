// Stand-in for the SAP BusinessObjects SDK: an answer of one value.
package com.sap.sl.parameter;

import java.util.List;

public class SingleValueAnswerImpl extends AnswerImpl implements SingleValueAnswer {
    public SingleValueAnswerImpl(Parameter parameter, AnswerValue value) { super(parameter, false, List.of(value)); }

    public AnswerValue getAnswerValue() { return values.get(0); }
}
