// Stand-in for the SAP BusinessObjects SDK: the parameter service (see ParameterServiceImpl).
package com.sap.sl.parameter.service;

import com.sap.sl.parameter.Parameter;
import com.sap.sl.workspace.Workspace;
import java.util.*;

public interface ParameterService {
    List<Parameter> getNeededParameters(Workspace a0);
}
