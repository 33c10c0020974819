// Stand-in for the SAP BusinessObjects SDK: WorkspaceContextualService (declaration only).
package com.sap.sl.sdk.workspace.service;

public interface WorkspaceContextualService {

}
