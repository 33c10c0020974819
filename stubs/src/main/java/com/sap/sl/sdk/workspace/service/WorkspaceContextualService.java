// Stand-in for the SAP BusinessObjects SDK: WorkspaceContextualService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.sdk.workspace.service;

public interface WorkspaceContextualService {

}
