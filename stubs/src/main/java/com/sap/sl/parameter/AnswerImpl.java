// Stand-in for the SAP BusinessObjects SDK: the answer to a prompt: its prompt's id, data provider, answer and data types, values.
package com.sap.sl.parameter;

import java.io.Serializable;
import java.util.List;

public abstract class AnswerImpl implements Answer, Serializable {
    private final String parameterId, dpId;
    private final AnswerType answerType;
    private final boolean multipleEntries;
    private final DataType dataType;
    protected final List<AnswerValue> values;

    protected AnswerImpl(Parameter parameter, boolean multipleEntries, List<AnswerValue> values) {
        parameterId = parameter.getIdentifier();
        dpId = parameter.getDpId();
        answerType = parameter.getAnswerInformation().getAnswerType();
        dataType = parameter.getAnswerInformation().getDataType();
        this.multipleEntries = multipleEntries;
        this.values = values;
    }

    public String getParameterId() { return parameterId; }
    public String getDpId() { return dpId; }
    public AnswerType getAnswerType() { return answerType; }
    public boolean isMultipleEntries() { return multipleEntries; }
    public DataType getDataType() { return dataType; }
}
