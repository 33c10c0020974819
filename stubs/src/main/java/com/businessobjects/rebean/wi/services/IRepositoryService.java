// Stand-in for the SAP BusinessObjects SDK: the repository service: the Web Intelligence documents of a folder, the recurring instances of a document.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.repository.IDocumentInfo;
import com.businessobjects.sdk.core.context.IContext;
import java.util.*;

public interface IRepositoryService {
    List<? extends IDocumentInfo> getDocumentInfos(IContext context, int folderId);
    List<Integer> getRecurringInstanceIds(IContext context, int docId);
}
