// Stand-in for the SAP BusinessObjects SDK: the semantic workspace of a document (see WorkspaceImpl).
package com.sap.sl.workspace;

public interface Workspace {

}
