// Stand-in for the SAP BusinessObjects SDK: the HTTP scheme of a web application and its context keys.
package com.businessobjects.sdk.core.session.http;

import com.businessobjects.sdk.core.session.cms.CmsScheme;
import com.businessobjects.sdk.core.session.scheme.IScheme;

public interface HttpScheme {
    IScheme SCHEME = () -> "http";
    String SERIALIZED_SESSION = CmsScheme.SERIALIZED_SESSION;
    String URL = "http.url";
    String LOGON_TOKEN = IScheme.LOGON_TOKEN;
}
