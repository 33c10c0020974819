// Stand-in for the SAP BusinessObjects SDK: ends the drill mode of a report.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.RSReportImpl;
import com.businessobjects.sdk.core.context.IContext;

public class ReportEngineDrillServiceImpl implements IReportEngineDrillService {
    public void endDrill(IContext context, IDocumentInstance doc, String rid) {
        RSReportImpl report = (RSReportImpl) ((DocumentInstanceImpl) doc).structure.getReportByRID(Integer.parseInt(rid));
        report.drill.inDrillMode = false;
    }
}
