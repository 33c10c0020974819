// Stand-in for the SAP BusinessObjects SDK: finds the shared objects of the platform's repository in folders or categories.
package com.sap.sharedobjects.webi;

import com.businessobjects.sdk.core.context.ContextImpl;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Repository;
import com.businessobjects.standin.Repository.Kind;
import com.sap.sharedobjects.component.webi.IWebISharedObjectInfo;
import com.sap.sharedobjects.component.webi.WebISharedObjectInfoImpl;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class WebISharedObjectManagementServiceImpl implements IWebISharedObjectManagementService {
    /** The shared objects right in (or, deep, anywhere below) the origins whose criteria matches the SQL LIKE pattern ('%' any text). */
    public List<IWebISharedObjectInfo> find(IContext context, FindOrigin origin, Integer[] originIds, FindCriteria criteria, String likePattern, boolean deep) {
        ((ContextImpl) context).session();
        Pattern like = Pattern.compile(Arrays.stream(likePattern.split("%", -1)).map(Pattern::quote).collect(Collectors.joining(".*")), Pattern.CASE_INSENSITIVE);
        return Platform.get().repository.find(Arrays.asList(originIds), origin == FindOrigin.CATEGORY, deep, i -> i.kind == Kind.SHARED_OBJECT
                && like.matcher(criteria == FindCriteria.KEYWORD ? i.keywords : criteria == FindCriteria.DESCRIPTION ? i.description : i.name).matches())
                .stream().<IWebISharedObjectInfo>map(WebISharedObjectInfoImpl::new).toList();
    }

    public void retrieveSharedObjectPath(IContext context, IWebISharedObjectInfo info) {
        WebISharedObjectInfoImpl so = (WebISharedObjectInfoImpl) info;
        so.path = Platform.get().repository.folders(so.item).stream().map(f -> f.name).toList();
    }
}
