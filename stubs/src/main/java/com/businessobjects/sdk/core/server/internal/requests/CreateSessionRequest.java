// Stand-in for the SAP BusinessObjects SDK: asks the platform to open a session (no argument: a standalone workgroup session).
package com.businessobjects.sdk.core.server.internal.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class CreateSessionRequest implements IServerRequest {
    public final String server, user, password, authentication, connection, cacheDir;

    public CreateSessionRequest() { this(null, null, null, null, null, null); }
    public CreateSessionRequest(String server, String user, String password, String authentication, String connection, String cacheDir) {
        this.server = server; this.user = user; this.password = password; this.authentication = authentication; this.connection = connection; this.cacheDir = cacheDir;
    }
}
