// Stand-in for the SAP BusinessObjects SDK: the logged-on user, the ids of his personal folders.
package com.crystaldecisions.sdk.framework;

public interface IUserInfo {
    int getPersonalObjectID(String kind);
}
