// Stand-in for the SAP BusinessObjects SDK: the workspace service: the data providers of a document's workspace and their results.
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
    public List<Parameter> getParametersList(Workspace a0, Map<String, String> a1) { throw new UnsupportedOperationException(); }
}
