// Stand-in for the SAP BusinessObjects SDK: a prompt choosing the contexts of a data provider's query (see ContextParameterImpl).
package com.sap.sl.parameter;

import java.util.List;

public interface ContextParameter extends Parameter {
    List<ExecPlanContext> getChosenContexts();
}
