// Stand-in for the SAP BusinessObjects SDK: the report structure of a document: its reports in order.
package com.businessobjects.rebean.wi.model.reportspec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RSReportStructureImpl implements IRSReportStructure, Serializable {
    public final List<IRSReport> reports = new ArrayList<>();

    public List<IRSReport> getChildren() { return reports; }

    public IRSReport getReportByRID(int rid) {
        return reports.stream().filter(r -> r.getRID() == rid).findFirst().orElse(null);
    }

    /** Adds a report after the others; its RID follows the highest one. */
    public RSReportImpl addReport(String name) {
        RSReportImpl report = new RSReportImpl(reports.stream().mapToInt(IRSReport::getRID).max().orElse(0) + 1, name);
        reports.add(report);
        return report;
    }
}
