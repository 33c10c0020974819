// Stand-in for the SAP BusinessObjects SDK: the report element helper: report elements keep no state drawn from the workspace here, so there is nothing to synchronize.
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;

public class ReportElementHelperImpl implements IReportElementHelper {
    public void synchronizeWorkspaceStatus(IContext context, IDocumentInstance doc) {}
}
