// Stand-in for the SAP BusinessObjects SDK: ExecPlanContext, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.parameter;

public interface ExecPlanContext {
    String getIdentifier();
}
