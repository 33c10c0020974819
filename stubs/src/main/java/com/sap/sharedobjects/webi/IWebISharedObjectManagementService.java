// Stand-in for the SAP BusinessObjects SDK: the shared objects service: finds shared objects in folders or categories, fills their folder path.
package com.sap.sharedobjects.webi;

import com.businessobjects.sdk.core.context.IContext;
import com.sap.sharedobjects.component.webi.IWebISharedObjectInfo;
import java.util.*;

public interface IWebISharedObjectManagementService {
    List<IWebISharedObjectInfo> find(IContext context, FindOrigin origin, Integer[] originIds, FindCriteria criteria, String likePattern, boolean deep);
    void retrieveSharedObjectPath(IContext context, IWebISharedObjectInfo info);
    public enum FindCriteria {
        DESCRIPTION, KEYWORD, NAME;
    }
    public enum FindOrigin {
        CATEGORY, FOLDER;
    }
}
