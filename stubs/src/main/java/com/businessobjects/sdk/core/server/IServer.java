// Stand-in for the SAP BusinessObjects SDK: a server answering requests (the user facade of a session).
package com.businessobjects.sdk.core.server;

import com.businessobjects.sdk.core.model.QualifiedInstanciable;
import java.util.Map;

public interface IServer extends QualifiedInstanciable {
    void init(Map<String, Object> options);
    IServerResponse process(IServerRequest request);
}
