// Stand-in for the SAP BusinessObjects SDK: asks the platform to change the session user's preferred viewing locale.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ChangePreferredViewingLocaleRequest implements IServerRequest {
    public final String pvl;

    public ChangePreferredViewingLocaleRequest(String pvl) { this.pvl = pvl; }
}
