// Stand-in for the SAP BusinessObjects SDK: a session scheme (how a client reaches the platform) and the context keys every scheme shares.
package com.businessobjects.sdk.core.session.scheme;

public interface IScheme {
    String KEY = "session.scheme";
    String CLIENT_TYPE = "session.clientType";
    String LOGON_TOKEN = "session.logonToken";
    String getName();
}
