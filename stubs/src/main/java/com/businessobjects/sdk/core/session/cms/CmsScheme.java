// Stand-in for the SAP BusinessObjects SDK: context keys of the CMS schemes.
package com.businessobjects.sdk.core.session.cms;

public interface CmsScheme {
    String CONNECTION_MODE = "cms.connectionMode";
    String SERIALIZED_SESSION = "session.serialized";
}
