// Stand-in for the SAP BusinessObjects SDK: asks for the data provider files (0 any, 1 XLS, 2 TXT) of a folder.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class GetDataProviderFileListRequest implements IServerRequest {
    public int folderId, fileType;
    public boolean withACL;

    public void setFolderId(int id) { folderId = id; }
    public void setFileType(int type) { fileType = type; }
    public void setWithACL(boolean withACL) { this.withACL = withACL; }
}
