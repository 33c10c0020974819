// Stand-in for the SAP BusinessObjects SDK: ContextParameter, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.parameter;

import java.util.List;

public interface ContextParameter extends Parameter {
    List<ExecPlanContext> getChosenContexts();
}
