// Stand-in for the SAP BusinessObjects SDK: duplicates a report after it: a copy of its elements, filters and input forms with ids of their own, named "<name> (n)".
package com.businessobjects.rebean.wi.toolbox.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.inputform.InputFormImpl;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.rebean.wi.model.reportspec.RSReportImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportStructureImpl;
import com.businessobjects.sdk.core.context.IContext;
import java.util.HashMap;
import java.util.Map;

public class ReportHelperImpl implements IReportHelper {
    public IRSReport duplicateReport(IContext context, IDocumentInstance doc, IRSReport report) {
        RSReportStructureImpl structure = ((DocumentInstanceImpl) doc).structure;
        Map<Integer, Integer> ids = new HashMap<>();
        RSReportImpl copy = structure.copy((RSReportImpl) report, ids);
        for (int n = 1; copy.name.equals(report.getName()); n++) {
            String name = report.getName() + " (" + n + ")";
            if (structure.reports.stream().noneMatch(r -> r.getName().equals(name))) {
                copy.name = name;
            }
        }
        if (copy.inputForms != null) {
            copy.inputForms.forms.forEach(f -> ((InputFormImpl) f).bids.replaceAll(ids::get));
        }
        structure.reports.add(structure.reports.indexOf(report) + 1, copy);
        return copy;
    }
}
