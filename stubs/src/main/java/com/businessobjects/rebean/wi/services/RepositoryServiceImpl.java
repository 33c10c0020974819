// Stand-in for the SAP BusinessObjects SDK: the Web Intelligence documents of a folder and the recurring instances of a document, from the platform's repository.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.repository.DocumentInfoImpl;
import com.businessobjects.sdk.core.context.ContextImpl;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Repository;
import com.businessobjects.standin.Repository.Kind;
import java.util.List;

public class RepositoryServiceImpl implements IRepositoryService {
    public List<DocumentInfoImpl> getDocumentInfos(IContext context, int folderId) {
        return children(context, folderId, Kind.WEBI).stream().map(DocumentInfoImpl::new).toList();
    }

    public List<Integer> getRecurringInstanceIds(IContext context, int docId) {
        return children(context, docId, Kind.INSTANCE).stream().filter(i -> i.type == Repository.RECURRING).map(i -> i.id).toList();
    }

    private static List<Repository.Item> children(IContext context, int parentId, Kind kind) {
        ((ContextImpl) context).session();
        Repository repo = Platform.get().repository;
        return repo.children(repo.get(parentId), kind);
    }
}
