// Stand-in for the SAP BusinessObjects SDK: ImportUniverseRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ImportUniverseRequest implements IServerRequest {
    public void setCuid(String a0) {}
    public void setId(int a0) {}
    public void setName(String a0) {}
    public void setParentId(int a0) {}
    public void setType(int a0) {}
}
