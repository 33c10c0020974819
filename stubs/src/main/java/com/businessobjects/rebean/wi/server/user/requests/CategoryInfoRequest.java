// Stand-in for the SAP BusinessObjects SDK: asks for a category by id.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class CategoryInfoRequest implements IServerRequest {
    public int categoryId, categoryType;

    public void setCategoryId(int id) { categoryId = id; }
    public void setCategoryType(int type) { categoryType = type; }
}
