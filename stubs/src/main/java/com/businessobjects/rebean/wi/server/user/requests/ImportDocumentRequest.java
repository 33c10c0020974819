// Stand-in for the SAP BusinessObjects SDK: ImportDocumentRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ImportDocumentRequest implements IServerRequest {
    public void setDocId(int a0) {}
    public void setDocName(String a0) {}
    public void setOverwrite(boolean a0) {}
}
