// Stand-in for the SAP BusinessObjects SDK: RootCategoryInfoRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class RootCategoryInfoRequest implements IServerRequest {
    public void setCategoryType(int a0) {}
}
