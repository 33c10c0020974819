// Stand-in for the SAP BusinessObjects SDK: a shared object of the platform's repository; its folder path is filled on request.
package com.sap.sharedobjects.component.webi;

import com.businessobjects.standin.Repository.Item;
import java.util.Date;
import java.util.List;

public class WebISharedObjectInfoImpl implements IWebISharedObjectInfo {
    public final Item item;
    public List<String> path;

    public WebISharedObjectInfoImpl(Item item) { this.item = item; }

    public List<String> getPath() { return path; }
    public String getSharedObjectName() { return item.name; }
    public int getSharedObjectID() { return item.id; }
    public String getSharedObjectCuID() { return item.cuid; }
    public String getSharedObjectDescription() { return item.description; }
    public String getSharedObjectKeyword() { return item.keywords; }
    public String getSharedObjectOwner() { return item.owner; }
    public int getSize() { return item.size; }
    public Date getSharedObjectLastUpdate() { return new Date(item.updated * 1000L); }
    public Date getSharedObjectCreationDate() { return new Date(item.created * 1000L); }
    public int getSharedObjectVersion() { return item.version; }
}
