// Stand-in for the SAP BusinessObjects SDK: the report element helper (see ReportElementHelperImpl).
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;

public interface IReportElementHelper {
    void synchronizeWorkspaceStatus(IContext a0, IDocumentInstance a1);
}
