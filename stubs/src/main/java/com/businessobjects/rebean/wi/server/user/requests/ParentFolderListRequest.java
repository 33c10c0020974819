// Stand-in for the SAP BusinessObjects SDK: ParentFolderListRequest (declaration only).
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ParentFolderListRequest implements IServerRequest {
    public ParentFolderListRequest(String a0) {}
}
