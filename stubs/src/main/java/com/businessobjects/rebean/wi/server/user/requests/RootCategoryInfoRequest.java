// Stand-in for the SAP BusinessObjects SDK: RootCategoryInfoRequest (declaration only).
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class RootCategoryInfoRequest implements IServerRequest {
    public void setCategoryType(int a0) {}
}
