// Stand-in for the SAP BusinessObjects SDK: LovService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.lov.service;

import com.sap.sl.lov.LovInfo;
import com.sap.sl.lov.LovProvider;
import com.sap.sl.workspace.Workspace;

public interface LovService {
    LovProvider open(Workspace a0, LovInfo a1);
}
