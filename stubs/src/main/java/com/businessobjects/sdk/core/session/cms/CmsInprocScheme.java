// Stand-in for the SAP BusinessObjects SDK: the in-process CMS scheme of the rich client and its context keys.
package com.businessobjects.sdk.core.session.cms;

import com.businessobjects.sdk.core.session.scheme.IScheme;

public interface CmsInprocScheme {
    IScheme SCHEME = () -> "cms.inproc";
    String LOGON_TOKEN = IScheme.LOGON_TOKEN;
    String CONNECTION_CACHE = "cms.connectionCache";
    String CONFIG_NAME = "cms.configName";
}
