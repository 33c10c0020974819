// Stand-in for the SAP BusinessObjects SDK: ParentFolderListRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ParentFolderListRequest implements IServerRequest {
    public ParentFolderListRequest(String a0) {}
}
