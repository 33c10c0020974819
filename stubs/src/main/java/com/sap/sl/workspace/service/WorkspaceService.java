// Stand-in for the SAP BusinessObjects SDK: the workspace service (see RemoteWorkspaceServiceImpl).
package com.sap.sl.workspace.service;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.dataprovider.DataResultInfo;
import com.sap.sl.workspace.Workspace;
import java.util.List;

public interface WorkspaceService {
    List<DataProvider> getDataProviders(Workspace workspace);
    DataResultInfo getDataResultInfo(Workspace workspace);
}
