// Stand-in for the SAP BusinessObjects SDK: the drill of a document's reports (see ReportEngineDrillServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;

public interface IReportEngineDrillService {
    void endDrill(IContext a0, IDocumentInstance a1, String a2);
}
