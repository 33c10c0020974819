// Stand-in for the SAP BusinessObjects SDK: RootFolderInfoRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class RootFolderInfoRequest implements IServerRequest {
    public void setFolderType(int a0) {}
}
