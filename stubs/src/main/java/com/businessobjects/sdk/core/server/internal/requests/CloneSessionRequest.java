// Stand-in for the SAP BusinessObjects SDK: asks the platform to open a session from the blob of another one.
package com.businessobjects.sdk.core.server.internal.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class CloneSessionRequest implements IServerRequest {
    public final String cacheDir, blob;

    public CloneSessionRequest(String cacheDir, String blob) { this.cacheDir = cacheDir; this.blob = blob; }
}
