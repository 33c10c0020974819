// Stand-in for the SAP BusinessObjects SDK: WIDocumentListInCategoryRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class WIDocumentListInCategoryRequest implements IServerRequest {
    public void setParentId(int a0) {}
    public void setParentType(int a0) {}
}
