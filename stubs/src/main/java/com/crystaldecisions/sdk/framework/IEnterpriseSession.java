// Stand-in for the SAP BusinessObjects SDK: a logged-on user's session on the BI platform, its user info and services.
package com.crystaldecisions.sdk.framework;

public interface IEnterpriseSession {
    IUserInfo getUserInfo();

    Object getService(String name);
}
