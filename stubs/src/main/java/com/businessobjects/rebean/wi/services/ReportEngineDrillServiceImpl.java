// Stand-in for the SAP BusinessObjects SDK: ends the drill mode of a report.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;

public class ReportEngineDrillServiceImpl implements IReportEngineDrillService {
    public void endDrill(IContext context, IDocumentInstance doc, String rid) {
        ((DocumentInstanceImpl) doc).structure.report(rid).drill.inDrillMode = false;
    }
}
