// Stand-in for the SAP BusinessObjects SDK: FolderInfoRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class FolderInfoRequest implements IServerRequest {
    public void setCuid(String a0) {}
    public void setFolderId(int a0) {}
    public void setFolderType(int a0) {}
}
