// Stand-in for the SAP BusinessObjects SDK: documents' life cycle and storage tokens (see DocumentInstanceManagementServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;
import java.util.*;

public interface IDocumentInstanceManagementService {
    void cancel(IContext a0, IDocumentInstance a1);
    void closeDocument(IContext a0, IDocumentInstance a1);
    IDocumentInstance getDocumentFromStorageToken(IContext a0, String a1);
    String getStorageToken(IContext a0, IDocumentInstance a1);
    boolean hasServerStateChangedSinceLastTokenGeneration(IContext a0, IDocumentInstance a1);
    boolean isStorageTokenValid(IContext a0, String a1);
    boolean keepAlive(IContext a0, IDocumentInstance a1);
    IDocumentInstance newDocument(IContext a0, Map<String,String> a1);
    IDocumentInstance openDocument(IContext a0, int a1, Map<String,String> a2);
    IDocumentInstance openLocalDocument(IContext a0, String a1, Map<String,String> a2);
    void saveDocument(IContext a0, IDocumentInstance a1);
    void saveDocument(IContext a0, IDocumentInstance a1, int a2, String a3, List<Integer> a4, List<Integer> a5, boolean a6, boolean a7);
    void saveDocumentToPath(IContext a0, IDocumentInstance a1, String a2, Properties a3, Properties a4);
}
