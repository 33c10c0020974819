// Stand-in for the SAP BusinessObjects SDK: a shared object of the repository.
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
