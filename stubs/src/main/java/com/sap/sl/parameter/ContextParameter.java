// Stand-in for the SAP BusinessObjects SDK: ContextParameter (declaration only).
package com.sap.sl.parameter;

import java.util.List;

public interface ContextParameter extends Parameter {
    List<ExecPlanContext> getChosenContexts();
}
