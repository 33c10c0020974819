// Stand-in for the SAP BusinessObjects SDK: ManageFolderRequest, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ManageFolderRequest implements IServerRequest {
    public void setAction(int a0) {}
    public void setId(Object a0) {}
    public void setNewName(Object a0) {}
    public void setParentId(Object a0) {}
    public void setType(int a0) {}
}
