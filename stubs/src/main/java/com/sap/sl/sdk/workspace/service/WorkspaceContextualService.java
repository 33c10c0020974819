// Stand-in for the SAP BusinessObjects SDK: the key under which Core hands out the workspace service.
package com.sap.sl.sdk.workspace.service;

public interface WorkspaceContextualService {

}
