// Stand-in for the SAP BusinessObjects SDK: WIDocumentInfoRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class WIDocumentInfoRequest implements IServerRequest {
    public void setCuid(String a0) {}
    public void setDocId(int a0) {}
}
