// Stand-in for the SAP BusinessObjects SDK: asks for every universe of the repository.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class AllUniverseListRequest implements IServerRequest {
    public boolean doRefresh;

    public void setDoRefresh(boolean doRefresh) { this.doRefresh = doRefresh; }
}
