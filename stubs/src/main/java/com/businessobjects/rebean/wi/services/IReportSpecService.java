// Stand-in for the SAP BusinessObjects SDK: the report specification of a document (see ReportSpecServiceImpl).
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.ResolutionCategory;
import com.businessobjects.rebean.wi.model.reportspec.ResolutionStrategy;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dataprovider.DataResultInfo;
import java.util.*;

public interface IReportSpecService {
    int applyFormat(IContext a0, IDocumentInstance a1);
    int applyFormat(IContext a0, IDocumentInstance a1, boolean a2, boolean a3);
    IRSReportStructure getReportStructure(IContext a0, IDocumentInstance a1);
    Map<ResolutionCategory,ResolutionStrategy> getResolutionStrategies(IDocumentInstance a0);
    void resetReportMap(IContext a0, IDocumentInstance a1);
    boolean resetAxisSet(IContext context, IDocumentInstance doc, DataResultInfo results);
    void replaceReportElement(IContext context, IRSReportElement old, IRSDynamicBlock block, Map<IRSCell, IRSCell> mapping, boolean a4, boolean a5);
}
