// Stand-in for the SAP BusinessObjects SDK: RootFolderInfoRequest (declaration only).
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class RootFolderInfoRequest implements IServerRequest {
    public void setFolderType(int a0) {}
}
