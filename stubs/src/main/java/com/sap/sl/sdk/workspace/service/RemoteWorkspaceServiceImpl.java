// Stand-in for the SAP BusinessObjects SDK: the workspace service: the data providers of a document's workspace, their results and the parameters still to answer.
package com.sap.sl.sdk.workspace.service;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.dataprovider.DataResultInfo;
import com.sap.sl.dataprovider.DataResultInfoImpl;
import com.sap.sl.dictionary.DPExpressionImpl;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.workspace.Workspace;
import com.sap.sl.workspace.WorkspaceImpl;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RemoteWorkspaceServiceImpl implements RemoteWorkspaceService, WorkspaceContextualService {
    public List<DataProvider> getDataProviders(Workspace workspace) { return new ArrayList<>(((WorkspaceImpl) workspace).dataProviders); }
    public DataResultInfo getDataResultInfo(Workspace workspace) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        ((WorkspaceImpl) workspace).dictionary.expressions.values().forEach(l -> l.forEach(e -> values.put(e.getID(), ((DPExpressionImpl) e).values)));
        return new DataResultInfoImpl(values);
    }
    /** No query has run, so no parameter is definitively answered: every parameter the workspace needs (the toolkit asks NOT_DEFINITIVE_PARAMETERS_ONLY). */
    public List<Parameter> getParametersList(Workspace workspace, Map<String, String> options) { return new ArrayList<>(((WorkspaceImpl) workspace).parameters); }
}
