// Stand-in for the SAP BusinessObjects SDK: asks to copy a repository universe into the local universes folder.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ImportUniverseRequest implements IServerRequest {
    public int id, parentId, type;
    public String cuid, name;

    public void setCuid(String cuid) { this.cuid = cuid; }
    public void setName(String name) { this.name = name; }
    public void setId(int id) { this.id = id; }
    public void setParentId(int id) { parentId = id; }
    public void setType(int type) { this.type = type; }
}
