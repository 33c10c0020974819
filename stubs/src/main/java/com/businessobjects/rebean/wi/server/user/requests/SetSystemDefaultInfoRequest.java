// Stand-in for the SAP BusinessObjects SDK: asks the platform to set the session's documents and universes paths.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class SetSystemDefaultInfoRequest implements IServerRequest {
    public String documentsPath, universesPath;

    public void setDocumentsPath(String path) { documentsPath = path; }
    public void setUniversesPath(String path) { universesPath = path; }
}
