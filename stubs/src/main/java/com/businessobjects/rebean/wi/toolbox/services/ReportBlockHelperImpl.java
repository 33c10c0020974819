// Stand-in for the SAP BusinessObjects SDK: makes a table of the document, a column per formula in order, in no report yet.
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.rebean.wi.model.reportspec.RSCellImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSDynamicBlockImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportStructureImpl;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceZoneType;
import com.businessobjects.sdk.core.context.IContext;
import java.util.List;

public class ReportBlockHelperImpl implements IReportBlockHelper {
    public IRSDynamicBlock createTable(IContext context, IDocumentInstance doc, List<IFormulaExpression> expressions) {
        RSReportStructureImpl structure = ((DocumentInstanceImpl) doc).structure;
        RSDynamicBlockImpl table = new RSDynamicBlockImpl();
        structure.initialize(table);
        for (IFormulaExpression expression : expressions) {
            RSCellImpl cell = structure.cell(expression);
            cell.zone = SliceNDiceZoneType.BODY;
            table.add(-1, cell);
        }
        return table;
    }
}
