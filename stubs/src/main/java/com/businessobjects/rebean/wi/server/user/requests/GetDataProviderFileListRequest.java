// Stand-in for the SAP BusinessObjects SDK: GetDataProviderFileListRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class GetDataProviderFileListRequest implements IServerRequest {
    public void setFileType(int a0) {}
    public void setFolderId(int a0) {}
    public void setWithACL(boolean a0) {}
}
