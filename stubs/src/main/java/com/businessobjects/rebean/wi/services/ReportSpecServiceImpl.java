// Stand-in for the SAP BusinessObjects SDK: the report specification of a document: its report structure, resolution strategies, formatting, axis sets and replacing a report element.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.RSReportElementImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportStructureImpl;
import com.businessobjects.rebean.wi.model.reportspec.ResolutionCategory;
import com.businessobjects.rebean.wi.model.reportspec.ResolutionStrategy;
import com.businessobjects.sdk.core.context.IContext;
import com.sap.sl.dataprovider.DataResultInfo;
import java.util.Map;

public class ReportSpecServiceImpl implements IReportSpecService {
    public IRSReportStructure getReportStructure(IContext context, IDocumentInstance doc) { return ((DocumentInstanceImpl) doc).structure; }
    public Map<ResolutionCategory, ResolutionStrategy> getResolutionStrategies(IDocumentInstance doc) { return ((DocumentInstanceImpl) doc).strategies; }
    /** The stand-in lays out no pages: answers the number of reports formatted. */
    public int applyFormat(IContext context, IDocumentInstance doc) { return ((DocumentInstanceImpl) doc).structure.reports.size(); }
    public int applyFormat(IContext context, IDocumentInstance doc, boolean a2, boolean allowSaveStateOnServer) { return applyFormat(context, doc); }

    /** Answers whether the axis sets had to be rebuilt: whether the data results differ from those they were built on. */
    public boolean resetAxisSet(IContext context, IDocumentInstance doc, DataResultInfo results) {
        RSReportStructureImpl structure = ((DocumentInstanceImpl) doc).structure;
        boolean rebuilt = !results.equals(structure.axisSets);
        structure.axisSets = results;
        return rebuilt;
    }
    /** The block takes the old element's place and position in its parent. */
    public void replaceReportElement(IContext context, IRSReportElement old, IRSDynamicBlock block, Map<IRSCell, IRSCell> mapping, boolean a4, boolean a5) {
        RSReportElementImpl o = (RSReportElementImpl) old, b = (RSReportElementImpl) block;
        o.parent.add(o.parent.children.indexOf(o), b);
        o.parent.children.remove(o);
        b.x = o.x;
        b.y = o.y;
        b.direction = o.direction;
    }

    /** The report map is read off the report structure each time: nothing kept to reset. */
    public void resetReportMap(IContext context, IDocumentInstance doc) {}
}
