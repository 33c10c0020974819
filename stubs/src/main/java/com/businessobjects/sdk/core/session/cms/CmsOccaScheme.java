// Stand-in for the SAP BusinessObjects SDK: the CMS scheme of a web application server and its context keys.
package com.businessobjects.sdk.core.session.cms;

import com.businessobjects.sdk.core.session.scheme.IScheme;

public interface CmsOccaScheme {
    IScheme SCHEME = () -> "cms.occa";
    String SERVER_ID = "cms.serverId";
}
