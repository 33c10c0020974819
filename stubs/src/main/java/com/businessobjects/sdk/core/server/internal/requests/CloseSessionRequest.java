// Stand-in for the SAP BusinessObjects SDK: asks the platform to close a session.
package com.businessobjects.sdk.core.server.internal.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class CloseSessionRequest implements IServerRequest {
    public final String serSession, server;

    public CloseSessionRequest(String serSession, String server) { this.serSession = serSession; this.server = server; }
}
