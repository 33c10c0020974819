// Stand-in for the SAP BusinessObjects SDK: IWebISharedObjectInfo, declared for the toolkit's calls; no behaviour yet.
package com.sap.sharedobjects.component.webi;

import java.util.*;

public interface IWebISharedObjectInfo {
    List<String> getPath();
    Date getSharedObjectCreationDate();
    String getSharedObjectCuID();
    String getSharedObjectDescription();
    int getSharedObjectID();
    String getSharedObjectKeyword();
    Date getSharedObjectLastUpdate();
    String getSharedObjectName();
    String getSharedObjectOwner();
    int getSharedObjectVersion();
    int getSize();
}
