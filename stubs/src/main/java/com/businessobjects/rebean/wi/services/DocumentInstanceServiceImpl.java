// Stand-in for the SAP BusinessObjects SDK: a document's properties, report states, navigation state, workspace and drill state.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.RSReportImpl;
import com.businessobjects.rebean.wi.model.viewing.drill.IDrillState;
import com.businessobjects.rebean.wi.model.viewing.drill.IReportDrillState;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.workspace.Workspace;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class DocumentInstanceServiceImpl implements IDocumentInstanceService {
    public Object getDocumentProperties(IContext context, IDocumentInstance doc) { return ((DocumentInstanceImpl) doc).properties; }
    public void setDocumentProperties(IContext context, IDocumentInstance doc, Properties properties) { ((DocumentInstanceImpl) doc).properties.putAll(properties); }
    /** One state per report. */
    public Object getReportState(IContext context, IDocumentInstance doc) { return new ArrayList<>(((DocumentInstanceImpl) doc).structure.reports); }
    public Object getNavigationState(IContext context, IDocumentInstance doc) { return doc; }
    public Workspace getWorkspace(IContext context, IDocumentInstance doc) { return ((DocumentInstanceImpl) doc).workspace; }
    /** The drill state of each report, by RID. */
    public IDrillState getDrillState(IContext context, IDocumentInstance doc) {
        Map<String, IReportDrillState> states = new LinkedHashMap<>();
        ((DocumentInstanceImpl) doc).structure.reports.forEach(r -> states.put(String.valueOf(r.getRID()), ((RSReportImpl) r).drill));
        return () -> states;
    }
}
