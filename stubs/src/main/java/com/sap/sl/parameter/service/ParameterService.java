// Stand-in for the SAP BusinessObjects SDK: the parameter service (see ParameterServiceImpl).
package com.sap.sl.parameter.service;

import com.sap.sl.lov.LovProvider;
import com.sap.sl.parameter.Answer;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.workspace.Workspace;
import java.util.*;

public interface ParameterService {
    List<Parameter> getNeededParameters(Workspace a0);
    List<Parameter> getNeededParameters(LovProvider provider);
    void provideAnswers(LovProvider provider, List<Answer> answers);
}
