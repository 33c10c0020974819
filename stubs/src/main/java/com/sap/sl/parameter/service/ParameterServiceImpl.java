// Stand-in for the SAP BusinessObjects SDK: the parameter service: the parameters a document's workspace needs; no list of values here needs prompts answered.
package com.sap.sl.parameter.service;

import com.sap.sl.lov.LovProvider;
import com.sap.sl.parameter.Answer;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.sdk.parameter.service.ParameterContextualService;
import com.sap.sl.workspace.Workspace;
import com.sap.sl.workspace.WorkspaceImpl;
import java.util.ArrayList;
import java.util.List;

public class ParameterServiceImpl implements ParameterService, ParameterContextualService {
    public List<Parameter> getNeededParameters(Workspace workspace) { return new ArrayList<>(((WorkspaceImpl) workspace).parameters); }
    public List<Parameter> getNeededParameters(LovProvider provider) { return new ArrayList<>(); }
    public void provideAnswers(LovProvider provider, List<Answer> answers) {}
}
