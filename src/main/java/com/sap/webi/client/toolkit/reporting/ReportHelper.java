/*
 * Manages the reports inside a document's report structure. It can create an empty report with
 * body, header and footer zones, add a report with a unique default name and the current global
 * input-form filters, and duplicate, rename, delete, move and look up reports by index or ID. The
 * mutating methods take the report list from DocumentHelper.getReportStructure and change it in
 * place. Most of them then call DocumentHelper.applyFormat to repaginate. Name helpers build
 * unused "Name N" and "Name(N)" names against the existing list, and okForExcel checks spreadsheet
 * sheet-name rules.
 */
package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.inputform.IBindedObject;
import com.businessobjects.rebean.wi.model.inputform.IInputForm;
import com.businessobjects.rebean.wi.model.inputform.IInputForms;
import com.businessobjects.rebean.wi.model.reportspec.IRSPageZone;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.MovableList;
import com.businessobjects.rebean.wi.model.reportspec.PageZoneType;
import com.businessobjects.rebean.wi.toolbox.services.IReportHelper;
import com.businessobjects.rebean.wi.toolbox.services.ServiceProvider;
import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.model.Initializer;
import com.businessobjects.visualization.internal.org.json.JSONArray;
import com.businessobjects.visualization.internal.org.json.JSONObject;
import com.sap.sl.dataprovider.DataResultInfo;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.workspace.Workspace;
import com.sap.sl.workspace.service.WorkspaceService;
import com.sap.webi.client.toolkit.services.DSLServicesHelper;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.util.CoreUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReportHelper {

    public static IRSReport createEmptyReport(IRSReportStructure reportStructure) {

        // The report and its three zones are created through CoreUtil with the structure as
        // initializer. The report is not attached to the structure here; addReport does that by
        // adding it to the children list.
        IRSReport rep = CoreUtil.create(IRSReport.class, (Initializer) reportStructure);
        // We create the body zone, header zone and footer zone
        IRSPageZone body = CoreUtil.create(IRSPageZone.class, (Initializer) reportStructure);
        IRSPageZone header = CoreUtil.create(IRSPageZone.class, (Initializer) reportStructure);
        IRSPageZone footer = CoreUtil.create(IRSPageZone.class, (Initializer) reportStructure);
        // We define their type
        rep.setPageZone(body, PageZoneType.BODY);
        rep.setPageZone(header, PageZoneType.HEADER);
        rep.setPageZone(footer, PageZoneType.FOOTER);
        return rep;

    }

    /**
     * Order matters. The name is computed before the report is added, so getNewReportName counts
     * only the existing reports. Filters are created after the add, keyed by the new report's RID.
     * applyFormat runs last so repagination sees the finished report.
     */
    public static IRSReport addReport(IContext context, IDocumentInstance doc, String defaultRepName) throws Exception {
        // We get the current list of reports
        IRSReportStructure rs = DocumentHelper.getReportStructure(context, doc);
        MovableList<IRSReport> reports = rs.getChildren();

        IRSReport rep = createEmptyReport(rs);
        // Example: with two existing reports and default "Report", the first candidate is "Report
        // 3".
        String name = getNewReportName(reports, defaultRepName);
        rep.setName(name);

        reports.add(rep);

        addGlobalInputFormFilters(context, doc, rep);

        // repaginate the document
        DocumentHelper.applyFormat(context, doc);

        return rep;
    }

    /**
     * Add the current global input form items to a report.
     * 
     * @param context
     * @param doc
     * @param rep
     */
    private static void addGlobalInputFormFilters(IContext context, IDocumentInstance doc, IRSReport rep) {
        // Get all the input forms
        IInputForms forms =
                ServiceProvider.getInputFormService().getInputForms(context, doc, (String) null);
        // With no input forms nothing is added. Forms without a bound object are skipped as well.
        if (forms != null) {
            Iterator<IInputForm> it = forms.iterator();
            while (it.hasNext()) {
                IInputForm iform = it.next();
                if (iform != null) {
                    IBindedObject object = iform.getBindedObject();
                    if (object != null) {
                        DictionaryExpression expr =
                                ReportDictionaryHelper.getExpressionByID(context, doc, object.getID());
                        // The current filter values come back as a JSON array of objects. Each
                        // object with a "v" entry contributes a value, and its optional "k" entry
                        // contributes a key.
                        JSONArray value =
                                ServiceProvider.getInputFormService().getCurrentFilterValues(context, doc,
                                        (String) null, expr, iform);
                        List<String> actualKeys = null;
                        List<String> actualValues;
                        // Three cases. A null array leaves values null for createFilters. An empty
                        // array gives an empty values array. Otherwise null entries and entries
                        // without "v" are skipped. The keys list is created only when some entry
                        // has "k", so keys stays null if none do. When only some entries have
                        // keys, keys holds just those, so it can be shorter than values.
                        if (value == null) {
                            actualValues = null;
                        } else {
                            if (value.length() == 0) {
                                actualValues = new ArrayList<String>();
                            } else {
                                actualValues = new ArrayList<String>();
                                for (int i = 0; i < value.length(); i++) {
                                    JSONObject o = (JSONObject)value.opt(i);
                                    if ((o != null) && o.has("v")) {
                                        actualValues.add(o.optString("v"));
                                        if (o.has("k")) {
                                            if (actualKeys == null) {
                                                actualKeys = new ArrayList<String>();
                                            }
                                            actualKeys.add(o.optString("k"));
                                        }
                                    }
                                }
                            }

                        }

                        String[] values = null;
                        if (actualValues != null) {
                            values = actualValues.toArray(new String[actualValues.size()]);
                        }

                        String[] keys = null;
                        if (actualKeys != null) {
                            keys = actualKeys.toArray(new String[actualKeys.size()]);
                        }

                        // The filters are scoped to the new report by passing its RID as a string.
                        ServiceProvider.getInputFormService().createFilters(context, doc, String.valueOf(rep.getRID()),
                                iform, values, keys);
                    }
                }

            }
        }
    }

    /**
     * Convenience overload that always updates document properties after duplicating.
     */
    public static IRSReport duplicateReport(IContext context, IDocumentInstance doc, int index) throws Exception {
        return duplicateReport(context, doc, index, true);
    }

    /**
     * Duplicate an existing report
     * 
     * @param context
     * @param doc
     * @param index
     * @return the new report
     * @throws Exception
     */
    public static IRSReport duplicateReport(IContext context, IDocumentInstance doc, int index,
            boolean updateDocProperty) throws Exception {
        // We get the current list of reports
        IRSReportStructure rs = DocumentHelper.getReportStructure(context, doc);
        MovableList<IRSReport> reports = rs.getChildren();

        // The index goes straight to get with no range check of its own.
        IRSReport rep = reports.get(index);

        IReportHelper reportHelper = Core.getService(IReportHelper.class);

        // The copy is made by the IReportHelper service obtained from Core. This method neither
        // renames it nor calls applyFormat.
        IRSReport dupReport = reportHelper.duplicateReport(context, doc, rep);

        // call updateDocProperty service after duplication operation
        if (updateDocProperty) {
            // Input forms are looked up for the duplicate's RID and passed to updateDocProperty.
            // When the lookup returns null, the update is skipped.
            IInputForms forms =
                    ServiceProvider.getInputFormService().getInputForms(context, doc, String.valueOf(dupReport.getRID()));
            if (forms != null) {
                ServiceProvider.getInputFormService().updateDocProperty(context, doc, forms);
            }
        }

        return dupReport;
    }

    public static void renameReport(IContext context, IDocumentInstance doc, int index, String sRepName)
            throws Exception {
        // We get the current list of reports
        IRSReportStructure rs = DocumentHelper.getReportStructure(context, doc);
        MovableList<IRSReport> reports = rs.getChildren();
        // We change the name of the chosen report
        IRSReport rep = reports.get(index);
        // The name is set as given, with no uniqueness or okForExcel check.
        rep.setName(sRepName);
        // repaginate the document
        DocumentHelper.applyFormat(context, doc);

    }

    public static void deleteReport(IContext context, IDocumentInstance doc, int index) throws Exception {
        // We get the current list of reports
        IRSReportStructure rs = DocumentHelper.getReportStructure(context, doc);
        MovableList<IRSReport> reports = rs.getChildren();
        int nbReport = reports.size();
        // Deletion is skipped when the document holds a single report, so this method never
        // removes the last one. The caller is not told that nothing happened.
        if (nbReport > 1) {
            reports.remove(index);
            // repaginate the document
            DocumentHelper.applyFormat(context, doc);
        }
    }

    public static void moveReport(IContext context, IDocumentInstance doc, int fromIndex, int toIndex) throws Exception {

        // We get the current list of reports
        IRSReportStructure rs = DocumentHelper.getReportStructure(context, doc);
        MovableList<IRSReport> reports = rs.getChildren();
        int nbReport = reports.size();
        // Only toIndex is bounds-checked, and it may equal the report count (one past the last
        // position). fromIndex is passed as is. When the check fails, neither the move nor the
        // repagination happens.
        if (0 <= toIndex && toIndex <= nbReport) {
            reports.move(fromIndex, toIndex);
            // repaginate the document
            DocumentHelper.applyFormat(context, doc);
        }
    }

    /**
     * Starts at the report count plus one and increments until no report has that exact name.
     * Example: with "Report 1" and "Report 3", i starts at 3, "Report 3" exists, so the result is
     * "Report 4".
     */
    public static String getNewReportName(List<IRSReport> reports, String defaultName) {
        int i = reports.size() + 1;
        String whatCouldBeTheName = defaultName + " " + i;
        while (existsName(reports, whatCouldBeTheName)) {
            i++;
            whatCouldBeTheName = defaultName + " " + i;
        }
        return whatCouldBeTheName;
    }

    public static String getDuplicateReportName(List<IRSReport> reports, String nameToDuplicate) {

        String oldName = nameToDuplicate;

        String newName = "";

        int i;
        // A value of -1 means no trailing "(digits)" suffix was found.
        int endIdx = -1;
        // Compute the index of the opening parenthesis of a trailing "(digits)" suffix
        if (oldName.length() > 0 && oldName.charAt(oldName.length() - 1) == ')') {
            // Scans leftwards from the character before ")" over digits and stops at the first
            // non-digit. If that character is "(", endIdx keeps its position; any other character
            // resets endIdx to -1. If the loop runs off the start, endIdx also ends at -1.
            // Example: "Sales(2)" stops at index 5, leaving the base "Sales".
            for (endIdx = oldName.length() - 2; endIdx >= 0; endIdx--) {
                char c = oldName.charAt(endIdx);
                if (c != '0' && c != '1' && c != '2' && c != '3' && c != '4' && c != '5' && c != '6' && c != '7'
                        && c != '8' && c != '9') {
                    if (c == '(') {
                        break;
                    } else {
                        endIdx = -1;
                        break;
                    }
                }
            }
        }

        // endIdx must be above 0, so a "(" at position 0 does not count as a suffix. For example,
        // "(3)" keeps its whole text as the base and becomes "(3)(1)".
        if (endIdx > 0) {
            newName = oldName.substring(0, endIdx);
        } else {
            newName = oldName;
        }

        // Numbering restarts at 1 instead of continuing from the stripped number. Duplicating
        // "Sales(2)" while "Sales(1)" and "Sales(2)" exist gives "Sales(3)"; with neither present
        // it gives "Sales(1)". No space is put before the parenthesis.
        i = 1;
        String common = newName + "(" + i + ")";

        // iterate until we have a report name
        // doesn't exist in the report list
        while (existsName(reports, common)) {
            i++;
            common = newName + "(" + i + ")";
        }

        newName = common;

        return newName;

    }

    /**
     * Compares names with equals, so the match is exact and case-sensitive.
     */
    public static boolean existsName(List<IRSReport> reports, String name) {
        for (IRSReport report : reports) {
            if (report.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the name's own text, not whether another report already uses it. Example:
     * "Q1/Q2" fails for the slash, and any 32-character name fails for its length.
     */
    public static boolean okForExcel(String name) {
        // An Excel sheet name is limited to 31 characters and must not be blank
        if (name.length() > 31 || name.trim().length() == 0) {
            return false;
        }
        // These chars are illegal in a sheet name: \ / * [] : ?
        return (name.indexOf(':') == -1) && (name.indexOf('\\') == -1) && (name.indexOf('/') == -1)
                && (name.indexOf('?') == -1) && (name.indexOf('*') == -1) && (name.indexOf('[') == -1)
                && (name.indexOf(']') == -1);
    }

    /**
     * A report matches when reportID equals the string form of its RID. The position is then taken
     * with indexOf, and -1 is returned when nothing matches. reportID must not be null because
     * equals is called on it.
     */
    public static int getReportIndex(IContext context, IDocumentInstance doc, String reportID) {
        int index = -1;

        // We get the current list of reports
        IRSReportStructure rs = DocumentHelper.getReportStructure(context, doc);
        MovableList<IRSReport> reports = rs.getChildren();
        // We search the chosen report in the list
        for (IRSReport report : reports) {
            if (reportID.equals(String.valueOf(report.getRID()))) {
                index = reports.indexOf(report);
                break;
            }
        }
        return index;
    }

    /**
     * Uses the same RID string match as getReportIndex but returns the report itself, or null when
     * none matches.
     */
    public static IRSReport getReportFromID(IContext context, IDocumentInstance doc, String reportID) {
        IRSReport resReport = null;

        // We get the current list of reports
        IRSReportStructure rs = DocumentHelper.getReportStructure(context, doc);
        MovableList<IRSReport> reports = rs.getChildren();
        // We search the chosen report in the list
        for (IRSReport report : reports) {
            if (reportID.equals(String.valueOf(report.getRID()))) {
                resReport = report;
                break;
            }
        }
        return resReport;
    }

    /**
     * The index goes straight to get with no range check.
     */
    public static IRSReport getReport(IContext context, IDocumentInstance doc, int index) {
        // We get the current list of reports
        IRSReportStructure rs = DocumentHelper.getReportStructure(context, doc);
        MovableList<IRSReport> reports = rs.getChildren();
        // We get the chosen report from the list
        return reports.get(index);
    }

    /**
     * Builds DataResultInfo from the workspace and asks the report-spec service to reset the axis
     * set. Its boolean result decides whether formatting is reapplied, here through the
     * report-spec service rather than DocumentHelper.
     */
    @SuppressWarnings("deprecation")
    public static void resetAxisSet(Workspace workspace, IContext context, IDocumentInstance doc) throws Exception {

        WorkspaceService workspaceService = DSLServicesHelper.getWorkspaceService(context);
        DataResultInfo dri = workspaceService.getDataResultInfo(workspace);
        boolean b = ServicesHelper.getReportSpecService().resetAxisSet(context, doc, dri);

        if (b) {
            // need to apply format only if AxisSet had to be rebuilt
            ServicesHelper.getReportSpecService().applyFormat(context, doc);
        }
    }

}
