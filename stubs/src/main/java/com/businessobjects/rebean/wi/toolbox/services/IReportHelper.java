// Stand-in for the SAP BusinessObjects SDK: duplicates reports (see ReportHelperImpl).
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.sdk.core.context.IContext;

public interface IReportHelper {
    IRSReport duplicateReport(IContext context, IDocumentInstance doc, IRSReport report);
}
