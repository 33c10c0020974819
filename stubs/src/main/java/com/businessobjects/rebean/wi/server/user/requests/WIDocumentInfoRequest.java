// Stand-in for the SAP BusinessObjects SDK: asks for a document and its categories by id or CUID.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class WIDocumentInfoRequest implements IServerRequest {
    public int docId;
    public String cuid;

    public void setDocId(int id) { docId = id; }
    public void setCuid(String cuid) { this.cuid = cuid; }
}
