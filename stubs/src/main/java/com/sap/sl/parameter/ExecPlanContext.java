// Stand-in for the SAP BusinessObjects SDK: a context of a query (see ExecPlanContextImpl).
package com.sap.sl.parameter;

public interface ExecPlanContext {
    String getIdentifier();
}
