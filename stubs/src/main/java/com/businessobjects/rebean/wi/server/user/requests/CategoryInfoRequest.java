// Stand-in for the SAP BusinessObjects SDK: CategoryInfoRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class CategoryInfoRequest implements IServerRequest {
    public void setCategoryId(int a0) {}
    public void setCategoryType(int a0) {}
}
