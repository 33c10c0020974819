// Stand-in for the SAP BusinessObjects SDK: asks for the root folder of a type (public 0, personal 1, inbox 2, universe 3).
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class RootFolderInfoRequest implements IServerRequest {
    public int folderType;

    public void setFolderType(int type) { folderType = type; }
}
