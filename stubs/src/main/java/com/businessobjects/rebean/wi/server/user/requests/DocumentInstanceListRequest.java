// Stand-in for the SAP BusinessObjects SDK: DocumentInstanceListRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class DocumentInstanceListRequest implements IServerRequest {
    public void setDocTypeMask(int a0) {}
    public void setParentId(int a0) {}
    public Object setStatusMask(int a0) { throw new UnsupportedOperationException(); }
}
