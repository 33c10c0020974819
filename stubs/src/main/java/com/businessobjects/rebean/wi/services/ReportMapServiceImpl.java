// Stand-in for the SAP BusinessObjects SDK: the report map of a document: one node per report.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;
import java.util.ArrayList;

public class ReportMapServiceImpl implements IReportMapService {
    public Object getReportMap(IContext context, IDocumentInstance doc) { return new ArrayList<>(((DocumentInstanceImpl) doc).structure.reports); }
}
