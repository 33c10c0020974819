// Stand-in for the SAP BusinessObjects SDK: asks for the root category of a type (personal 0, public 1).
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class RootCategoryInfoRequest implements IServerRequest {
    public int categoryType;

    public void setCategoryType(int type) { categoryType = type; }
}
