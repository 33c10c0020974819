// Stand-in for the SAP BusinessObjects SDK: the report map of a document (see ReportMapServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;

public interface IReportMapService {
    Object getReportMap(IContext a0, IDocumentInstance a1);
}
