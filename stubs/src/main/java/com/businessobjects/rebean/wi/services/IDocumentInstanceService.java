// Stand-in for the SAP BusinessObjects SDK: a document's properties, report states, navigation and workspace (see DocumentInstanceServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.viewing.drill.IDrillState;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.workspace.Workspace;
import java.util.*;

public interface IDocumentInstanceService {
    Object getDocumentProperties(IContext a0, IDocumentInstance a1);
    IDrillState getDrillState(IContext a0, IDocumentInstance a1);
    Object getNavigationState(IContext a0, IDocumentInstance a1);
    Object getReportState(IContext a0, IDocumentInstance a1);
    Workspace getWorkspace(IContext a0, IDocumentInstance a1);
    void setDocumentProperties(IContext a0, IDocumentInstance a1, Properties a2);
}
