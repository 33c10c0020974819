// Stand-in for the SAP BusinessObjects SDK: asks for the folders above an item.
package com.businessobjects.rebean.wi.server.user.requests;

import com.businessobjects.sdk.core.server.IServerRequest;

public class ParentFolderListRequest implements IServerRequest {
    public final String itemCuid;

    public ParentFolderListRequest(String itemCuid) { this.itemCuid = itemCuid; }
}
