// Stand-in for the SAP BusinessObjects SDK: Workspace (declaration only).
package com.sap.sl.workspace;

public interface Workspace {

}
