// Stand-in for the SAP BusinessObjects SDK: ChildCategoryListRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ChildCategoryListRequest implements IServerRequest {
    public void setParentId(int a0) {}
    public void setParentType(int a0) {}
}
