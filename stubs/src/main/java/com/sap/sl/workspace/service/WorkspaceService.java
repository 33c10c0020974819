// Stand-in for the SAP BusinessObjects SDK: WorkspaceService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.workspace.service;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.dataprovider.DataResultInfo;
import com.sap.sl.workspace.Workspace;
import java.util.*;

public interface WorkspaceService {
    List<DataProvider> getDataProviders(Workspace a0);
    DataResultInfo getDataResultInfo(Workspace workspace);
}
