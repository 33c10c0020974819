// Stand-in for the SAP BusinessObjects SDK: asks the licence server whether a key licenses the product.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class CheckLicenseRequest implements IServerRequest {
    public final boolean check;
    public final String license;

    public CheckLicenseRequest(boolean check, String license) { this.check = check; this.license = license; }
}
