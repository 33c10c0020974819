// Stand-in for the SAP BusinessObjects SDK: asks for a folder by id or CUID.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class FolderInfoRequest implements IServerRequest {
    public int folderId, folderType;
    public String cuid;

    public void setFolderId(int id) { folderId = id; }
    public void setCuid(String cuid) { this.cuid = cuid; }
    public void setFolderType(int type) { folderType = type; }
}
