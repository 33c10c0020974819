// Stand-in for the SAP BusinessObjects SDK: ExecPlanContext (declaration only).
package com.sap.sl.parameter;

public interface ExecPlanContext {
    String getIdentifier();
}
