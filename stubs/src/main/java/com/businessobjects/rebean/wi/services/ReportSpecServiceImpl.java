// Stand-in for the SAP BusinessObjects SDK: the report specification of a document: its report structure and resolution strategies.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.ResolutionCategory;
import com.businessobjects.rebean.wi.model.reportspec.ResolutionStrategy;
import com.businessobjects.sdk.core.context.IContext;
import java.util.Map;

public class ReportSpecServiceImpl implements IReportSpecService {
    public IRSReportStructure getReportStructure(IContext context, IDocumentInstance doc) { return ((DocumentInstanceImpl) doc).structure; }
    public Map<ResolutionCategory, ResolutionStrategy> getResolutionStrategies(IDocumentInstance doc) { return ((DocumentInstanceImpl) doc).strategies; }
    public int applyFormat(IContext a0, IDocumentInstance a1) { throw new UnsupportedOperationException(); }
    public int applyFormat(IContext a0, IDocumentInstance a1, boolean a2, boolean a3) { throw new UnsupportedOperationException(); }
    /** The report map is read off the report structure each time: nothing kept to reset. */
    public void resetReportMap(IContext context, IDocumentInstance doc) {}
}
