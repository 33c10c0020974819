// Stand-in for the SAP BusinessObjects SDK: IWebISharedObjectManagementService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sharedobjects.webi;

import com.businessobjects.sdk.core.context.IContext;
import com.sap.sharedobjects.component.webi.IWebISharedObjectInfo;
import java.util.*;

public interface IWebISharedObjectManagementService {
    List<IWebISharedObjectInfo> find(IContext a0, FindOrigin a1, Integer[] a2, FindCriteria a3, String a4, boolean a5);
    void retrieveSharedObjectPath(IContext a0, IWebISharedObjectInfo a1);
    public enum FindCriteria {
        DESCRIPTION, KEYWORD, NAME;
    }
    public enum FindOrigin {
        CATEGORY, FOLDER;
    }
}
