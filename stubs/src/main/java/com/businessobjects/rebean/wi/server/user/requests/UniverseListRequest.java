// Stand-in for the SAP BusinessObjects SDK: asks for the universes of a universe folder.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class UniverseListRequest implements IServerRequest {
    public int parentId;

    public void setParentId(int id) { parentId = id; }
}
