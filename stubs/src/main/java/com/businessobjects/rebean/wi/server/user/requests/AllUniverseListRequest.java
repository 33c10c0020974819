// Stand-in for the SAP BusinessObjects SDK: AllUniverseListRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class AllUniverseListRequest implements IServerRequest {
    public void setDoRefresh(boolean a0) {}
}
