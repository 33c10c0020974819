// Stand-in for the SAP BusinessObjects SDK: the workspace service (see RemoteWorkspaceServiceImpl).
package com.sap.sl.sdk.workspace.service;

import com.sap.sl.parameter.Parameter;
import com.sap.sl.workspace.Workspace;
import com.sap.sl.workspace.service.WorkspaceService;
import java.util.*;

public interface RemoteWorkspaceService extends WorkspaceService {
    List<Parameter> getParametersList(Workspace a0, Map<String,String> a1);
}
