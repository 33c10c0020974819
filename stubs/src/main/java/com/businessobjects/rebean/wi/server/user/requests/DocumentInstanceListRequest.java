// Stand-in for the SAP BusinessObjects SDK: asks for the instances of a document whose status is in the mask.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class DocumentInstanceListRequest implements IServerRequest {
    public int parentId, docTypeMask, statusMask;

    public void setParentId(int id) { parentId = id; }
    public void setDocTypeMask(int mask) { docTypeMask = mask; }
    public void setStatusMask(int mask) { statusMask = mask; }
}
