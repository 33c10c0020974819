// Stand-in for the SAP BusinessObjects SDK: asks for the child folders of a folder.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ChildFolderListRequest implements IServerRequest {
    public int parentId, parentType;

    public void setParentId(int id) { parentId = id; }
    public void setParentType(int type) { parentType = type; }
}
