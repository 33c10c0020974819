// Stand-in for the SAP BusinessObjects SDK: asks for the session's system default paths and languages.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class SystemDefaultInfoRequest implements IServerRequest {
}
