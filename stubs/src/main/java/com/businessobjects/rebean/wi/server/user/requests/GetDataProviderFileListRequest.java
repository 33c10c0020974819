// Stand-in for the SAP BusinessObjects SDK: GetDataProviderFileListRequest (declaration only).
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class GetDataProviderFileListRequest implements IServerRequest {
    public void setFileType(int a0) {}
    public void setFolderId(int a0) {}
    public void setWithACL(boolean a0) {}
}
