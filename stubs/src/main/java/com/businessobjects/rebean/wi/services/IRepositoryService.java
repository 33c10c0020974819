// Stand-in for the SAP BusinessObjects SDK: IRepositoryService, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.repository.IDocumentInfo;
import com.businessobjects.sdk.core.context.IContext;
import java.util.*;

public interface IRepositoryService {
    List<? extends IDocumentInfo> getDocumentInfos(IContext a0, int a1);
    List<Integer> getRecurringInstanceIds(IContext a0, int a1);
}
