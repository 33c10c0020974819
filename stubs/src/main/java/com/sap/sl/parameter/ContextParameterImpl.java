// Stand-in for the SAP BusinessObjects SDK: a context prompt of a data provider: the contexts chosen; it takes no values, so it has no answer information.
package com.sap.sl.parameter;

import java.io.Serializable;
import java.util.List;

public record ContextParameterImpl(String getIdentifier, String getDpId, List<ExecPlanContext> getChosenContexts) implements ContextParameter, Serializable {
    public AnswerInformation getAnswerInformation() { return null; }
    public boolean isOptional() { return false; }
}
