// Stand-in for the SAP BusinessObjects SDK: Workspace, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.workspace;

public interface Workspace {

}
