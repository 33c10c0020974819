// Stand-in for the SAP BusinessObjects SDK: asks the platform to change the session user's password.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ChangePasswordRequest implements IServerRequest {
    public final String oldPassword, newPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) { this.oldPassword = oldPassword; this.newPassword = newPassword; }
}
