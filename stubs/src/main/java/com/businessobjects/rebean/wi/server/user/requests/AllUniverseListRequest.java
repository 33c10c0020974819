// Stand-in for the SAP BusinessObjects SDK: AllUniverseListRequest (declaration only).
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class AllUniverseListRequest implements IServerRequest {
    public void setDoRefresh(boolean a0) {}
}
