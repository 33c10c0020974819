// Stand-in for the SAP BusinessObjects SDK: asks to copy a repository document into the local documents folder.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ImportDocumentRequest implements IServerRequest {
    public int docId;
    public String docName;
    public boolean overwrite;

    public void setDocId(int id) { docId = id; }
    public void setDocName(String name) { docName = name; }
    public void setOverwrite(boolean overwrite) { this.overwrite = overwrite; }
}
