// Stand-in for the SAP BusinessObjects SDK: asks to create (action 0) or rename (action 1) a folder; answers its id as status code.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ManageFolderRequest implements IServerRequest {
    public int action, id, parentId, type;
    public String newName;

    public void setAction(int action) { this.action = action; }
    public void setId(int id) { this.id = id; }
    public void setParentId(int id) { parentId = id; }
    public void setType(int type) { this.type = type; }
    public void setNewName(String name) { newName = name; }
}
