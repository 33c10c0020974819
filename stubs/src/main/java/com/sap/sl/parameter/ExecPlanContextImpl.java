// Stand-in for the SAP BusinessObjects SDK: a context of a query: its name.
package com.sap.sl.parameter;

import java.io.Serializable;

public record ExecPlanContextImpl(String getIdentifier) implements ExecPlanContext, Serializable {
}
