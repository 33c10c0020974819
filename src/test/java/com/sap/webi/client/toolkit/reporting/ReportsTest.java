/*
 * Exercises the toolkit's reporting helpers on a document created fresh for each test. The helpers
 * covered are report tabs, document storage and opening, quick filters, drag and drop, slice and
 * dice, alerter names and input forms. Setup logs on user "ann", creates a document, keeps its
 * context, instance and report structure, and fills it with two data providers. After each test
 * the session manager is freed. Most tests then call static helpers on that context and document
 * and check the result through the filter, report spec or dictionary services.
 */
package com.sap.webi.client.toolkit.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.expression.IFormulaExpression;
import com.businessobjects.rebean.wi.model.inputform.IInputForms;
import com.businessobjects.rebean.wi.model.inputform.InputFormImpl;
import com.businessobjects.rebean.wi.model.inputform.InputFormsImpl;
import com.businessobjects.rebean.wi.model.reportspec.FilterOperator;
import com.businessobjects.rebean.wi.model.reportspec.FilterValue;
import com.businessobjects.rebean.wi.model.reportspec.IDictionaryExpressionFilter;
import com.businessobjects.rebean.wi.model.reportspec.IFilterContainer;
import com.businessobjects.rebean.wi.model.reportspec.IFilterNode;
import com.businessobjects.rebean.wi.model.reportspec.IRSCell;
import com.businessobjects.rebean.wi.model.reportspec.IRSDynamicBlock;
import com.businessobjects.rebean.wi.model.reportspec.IRSPageZone;
import com.businessobjects.rebean.wi.model.reportspec.IRSReport;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportStructure;
import com.businessobjects.rebean.wi.model.reportspec.PageZoneType;
import com.businessobjects.rebean.wi.model.reportspec.RSReportElementImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportImpl;
import com.businessobjects.rebean.wi.toolbox.model.CellZone;
import com.businessobjects.rebean.wi.toolbox.model.ISliceNDice;
import com.businessobjects.rebean.wi.toolbox.model.SliceNDiceType;
import com.businessobjects.rebean.wi.toolbox.services.ISliceNDiceService;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.standin.DataProviders;
import com.businessobjects.standin.Repository;
import com.businessobjects.visualization.internal.org.json.JSONArray;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.ExpressionQualification;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.workspace.Workspace;
import com.sap.webi.client.toolkit.SessionContext;
import com.sap.webi.client.toolkit.SessionContextManager;
import com.sap.webi.client.toolkit.SessionContextTest;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;
import com.sap.webi.client.toolkit.filters.QuickFilterHelper;
import com.sap.webi.client.toolkit.inputform.InputFormHelper;
import com.sap.webi.client.toolkit.inputform.InputFormsBuilder;
import com.sap.webi.client.toolkit.services.DSLServicesHelper;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.awt.Point;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class ReportsTest {
    /**
     * One manager per test instance; every session it hands out is released by free() after the
     * test, so no document outlives its test.
     */
    private final SessionContextManager manager = new SessionContextManager();
    private SessionContext session;
    private DocumentInstanceWrapper wrapper;
    private IContext ctx;
    private IDocumentInstance doc;
    /**
     * Read once in setup but checked after adds, moves and deletes, so the tests rely on this
     * structure reflecting later changes to the document's reports.
     */
    private IRSReportStructure structure;

    @Before
    public void createDocument() {
        session = SessionContextTest.logon(manager, "reports", "ann");
        wrapper = session.createDocument();
        ctx = wrapper.getContext();
        doc = wrapper.getDocument();
        structure = DocumentHelper.getReportStructure(ctx, doc);
        // The tests refer to these objects by id: DP0.DO1 is City, DP0.DO2 Year and DP0.DO3
        // Revenue of eFashion, while DP1.DO1 is Year and DP1.DO2 Quantity of Sales.
        DataProviders.of(doc).dataProvider("eFashion").dimension("City", "Paris", "Lyon").dimension("Year", "2023", "2024").measure("Revenue", "10", "20")
                .dataProvider("Sales").dimension("Year", "2024").measure("Quantity", "5");
    }

    @After
    public void free() {
        manager.free();
    }

    private DictionaryExpression object(String id) {
        return ReportDictionaryHelper.getExpressionByID(ctx, doc, id);
    }

    /**
     * Builds one formula expression per id, in the order given, so the dropped or tabled objects
     * keep that order.
     */
    static List<IFormulaExpression> formulas(IContext ctx, IDocumentInstance doc, String... ids) {
        return Stream.of(ids).map(id -> ReportDictionaryHelper.createExpressionFromId(ctx, doc, id)).collect(Collectors.toList());
    }

    /** The names of the objects of the cells of an element. */
    private static List<String> columns(IRSReportElement element) {
        // Casts every child to a cell and reads a single-object expression from it, so it only
        // suits elements whose children are all single-object cells.
        return element.getChildren().stream().map(c -> ((IRSCell) c).getCellContent().getExpression().getSingleExpression().getName())
                .collect(Collectors.toList());
    }

    private static List<String> names(List<DictionaryExpression> objects) {
        return objects.stream().map(DictionaryExpression::getName).collect(Collectors.toList());
    }

    private static List<String> reportNames(IRSReportStructure structure) {
        return structure.getChildren().stream().map(IRSReport::getName).collect(Collectors.toList());
    }

    /** A document input form on City, filtering every report on Lyon. */
    private InputFormImpl documentInputForm() throws Exception {
        // The form with id IF1 is on City (DP0.DO1), and createEmptyOne gets a null report id,
        // which is what makes it document-level here.
        InputFormImpl city = new InputFormImpl("IF1", "DP0.DO1");
        IInputForms forms = InputFormsBuilder.createEmptyOne(ctx, doc, null);
        ((InputFormsImpl) forms).forms.add(city);
        // The forms must be applied before filters are created for the form, so the filter is
        // attached to a registered input form.
        InputFormsBuilder.apply(ctx, doc, null, forms);
        InputFormHelper.createFilters(ctx, doc, null, city, new String[] { "Lyon" }, null);
        return city;
    }

    /** A document input form on City filters every report, so a report added gets its filter too. */
    @Test
    public void reportTabs() throws Exception {
        documentInputForm();
        // With "Report 1" already present, the base name "Report" yields "Report 2"; the next
        // assert shows the document input form's Lyon filter is already on the new tab.
        IRSReport second = ReportHelper.addReport(ctx, doc, "Report");
        assertEquals("Report 2", second.getName());
        IDictionaryExpressionFilter filter = (IDictionaryExpressionFilter) ServicesHelper.getFilterService().getFilter(second);
        assertEquals("Lyon", filter.getFilterValues().get(0).getCaption());
        // Duplicating the tab at index 1 ("Report 2") appends a copy named with a " (1)" suffix.
        IRSReport copy = ReportHelper.duplicateReport(ctx, doc, 1);
        assertEquals(List.of("Report 1", "Report 2", "Report 2 (1)"), reportNames(structure));
        ReportHelper.renameReport(ctx, doc, 2, "Copy");
        // Moving index 2 to 0 brings the copy, just renamed "Copy", to the front.
        ReportHelper.moveReport(ctx, doc, 2, 0);
        assertEquals(List.of("Copy", "Report 1", "Report 2"), reportNames(structure));
        // A target index equal to the tab count (3) puts the tab last, as the next line shows by
        // finding it at index 2.
        ReportHelper.moveReport(ctx, doc, 0, 3);
        assertEquals(2, ReportHelper.getReportIndex(ctx, doc, String.valueOf(copy.getRID())));
        assertSame(copy, ReportHelper.getReportFromID(ctx, doc, String.valueOf(copy.getRID())));
        ReportHelper.deleteReport(ctx, doc, 0);
        ReportHelper.deleteReport(ctx, doc, 0);
        ReportHelper.deleteReport(ctx, doc, 0);
        assertEquals(List.of("Copy"), reportNames(structure));
        assertSame(copy, ReportHelper.getReport(ctx, doc, 0));

        ReportHelper.addReport(ctx, doc, "Report");
        List<IRSReport> reports = structure.getChildren();
        assertEquals("Report 3", ReportHelper.getNewReportName(reports, "Report"));
        assertEquals("Copy(1)", ReportHelper.getDuplicateReportName(reports, "Copy"));
        // An existing "(7)" suffix is replaced rather than stacked, and this helper writes the
        // suffix with no space before it.
        assertEquals("Report 2(1)", ReportHelper.getDuplicateReportName(reports, "Report 2(7)"));
        assertTrue(ReportHelper.existsName(reports, "Report 2"));
        assertTrue(ReportHelper.okForExcel("Sales 2024"));
        assertFalse(ReportHelper.okForExcel("Sales/2024"));
        // The 40-character name fails the 31-character limit on Excel sheet names, as "Sales/2024"
        // fails on its slash.
        assertFalse(ReportHelper.okForExcel("A name longer than thirty-one characters"));

        Workspace workspace = DSLServicesHelper.getWorkspace(ctx, doc);
        ReportHelper.resetAxisSet(workspace, ctx, doc);
        // After the helper has reset the axis set, a second reset through the report spec service
        // returns false.
        assertFalse(ServicesHelper.getReportSpecService().resetAxisSet(ctx, doc, DSLServicesHelper.getWorkspaceService(ctx).getDataResultInfo(workspace)));
    }

    @Test
    public void documentHelper() throws Exception {
        MockHttpSession http = new MockHttpSession();
        // The preferred viewing locale is read from this session attribute.
        http.setAttribute("infoview_pvl", "fr");
        IDocumentInstance created = DocumentHelper.newDocument(ctx, http);
        String token = DocumentHelper.getStorageToken(ctx, created, http);
        assertSame(created, DocumentHelper.getDocumentFromStorageToken(ctx, token, http));
        // Clears the current document from the HTTP session; the token alone must then be enough
        // to bring the document back.
        DocumentHelper.cleanCurIDoc(http);
        IDocumentInstance restored = DocumentHelper.getDocumentFromStorageToken(ctx, token, http);
        // Restoring from a token stores the document again under the "curIDoc" session attribute.
        assertSame(restored, http.getAttribute("curIDoc"));
        // An empty publication scheduling map must not stop the cleanup or the later restore.
        http.setAttribute("publicationSchedulingMap", new HashMap<String, IDocumentInstance>());
        DocumentHelper.cleanCurIDoc(http);
        assertNotNull(DocumentHelper.getDocumentFromStorageToken(ctx, token, http));
        assertEquals(List.of("Report 1"), reportNames(DocumentHelper.getReportStructure(ctx, restored)));
        assertFalse(DocumentHelper.hasServerStateChangedSinceLastTokenGeneration(ctx, restored));
        ReportHelper.addReport(ctx, restored, "Report");
        // Adding a tab after the token was issued is what flips the server-state flag from false
        // to true.
        assertTrue(DocumentHelper.hasServerStateChangedSinceLastTokenGeneration(ctx, restored));
        assertEquals(2, DocumentHelper.applyFormat(ctx, restored));

        session.saveDocument(wrapper, Repository.PUBLIC_ROOT, "Report tabs", new Properties(), List.of(), List.of(), false, false);
        // The repository id of the saved document is read back from its "docrepoid" instance
        // property.
        int id = Integer.parseInt(wrapper.getDocumentInstanceProperties().getProperty("docrepoid"));
        IDocumentInstance opened = DocumentHelper.openDocument(ctx, id, http);
        assertSame(opened, http.getAttribute("curIDoc"));
        IRSPageZone body = ReportHelper.getReport(ctx, opened, 0).getPageZone(PageZoneType.BODY);
        assertSame(body, DocumentHelper.findReportElementInDoc(ctx, opened, body));
        // The lookup is per document: the body found in the opened document is not found in the
        // setup document.
        assertNull(DocumentHelper.findReportElementInDoc(ctx, doc, body));
        wrapper = session.loadDocument(id);
        String root = session.getUserSession().getResourceManager().getFolderManager().getRootPublicFolder().cuid();
        // The folder path starts with "home" and then lists the public root's cuid, the folder the
        // document was saved in.
        assertEquals(List.of("home", root), DocumentHelper.getFolderCuIDPath(wrapper));

        // With the PVL-locale rule, an Arabic PVL gives RTL even though the other locale is US
        // English; the both-locales rule gives LTR for the same input.
        assertEquals("RTL", DocumentHelper.getReadingDirection(ctx, "default", "RTL_DEPENDING_ON_PVL_LOCALE", "ar", Locale.US));
        assertEquals("LTR", DocumentHelper.getReadingDirection(ctx, "default", "RTL_DEPENDING_ON_BOTH_LOCALES", "ar", Locale.US));
        // An explicit "rtl" document setting gives RTL with no rule or locales at all.
        assertEquals("RTL", DocumentHelper.getReadingDirection(ctx, "rtl", null, null, null));
        // The extra 500 ms puts the moment just past the 5-minute mark, so the few ms of test run
        // time cannot change the text; note the minute form ends with a period and the day form
        // does not.
        assertEquals("5 minutes ago.", DocumentHelper.getDeltaDateWithNow(System.currentTimeMillis() - 5 * 60000 - 500));
        assertEquals("3 days ago", DocumentHelper.getDeltaDateWithNow(System.currentTimeMillis() - 3 * 86400000L - 500));

        // Only a context is added to Sales, so the workspace reports context parameters but no
        // prompt parameters.
        DataProviders.of(wrapper.getDocument()).dataProvider("Sales").context("Which context?");
        Workspace workspace = wrapper.getWorkspace();
        assertTrue(DocumentHelper.hasContextParameters(ctx, workspace));
        assertFalse(DocumentHelper.hasPromptParameters(ctx, workspace));

        RSReportImpl report = (RSReportImpl) ReportHelper.getReport(ctx, wrapper.getDocument(), 0);
        // Drill mode is switched on directly in the report model so the helper has an active drill
        // to end.
        report.drill.inDrillMode = true;
        DocumentHelper.endDrillIfDrillIsActivate(wrapper);
        // The drill state map is read under key "1" for the first report.
        assertFalse(ServicesHelper.getDocumentInstanceService().getDrillState(ctx, wrapper.getDocument()).getReportsDrillState().get("1").isInDrillMode());
    }

    /** Filters on City and Year merge into an AND container; removals leave the input form's filter. */
    @Test
    public void filters() throws Exception {
        IRSReport report = ReportHelper.getReport(ctx, doc, 0);
        IFilterNode paris = QuickFilterHelper.createFilter(object("DP0.DO1"), new FilterValue("Paris", null), FilterOperator.EQUAL, structure);
        IFilterNode years = QuickFilterHelper.createFilter(object("DP0.DO2"), List.of(new FilterValue("2023", null), new FilterValue("2024", null)),
                FilterOperator.IN_LIST, structure);
        // A second setFilters call adds to the first rather than replacing it, so both nodes end
        // up under one AND container.
        QuickFilterHelper.setFilters(report, List.of(paris), structure);
        QuickFilterHelper.setFilters(report, List.of(years), structure);
        IFilterContainer and = (IFilterContainer) ServicesHelper.getFilterService().getFilter(report);
        assertEquals("AND", and.getCombinationOperator().toString());
        assertEquals(2, and.getFilterNodes().size());
        assertTrue(QuickFilterHelper.hasFilterSet(report, object("DP0.DO2")));
        assertFalse(QuickFilterHelper.hasFilterSet(report, object("DP0.DO3")));

        // A removal whose values (2022) do not cover the filter's values leaves the container
        // unchanged.
        QuickFilterHelper.removeFilter(report, "DP0.DO2", FilterOperator.IN_LIST, List.of("2022"));
        assertEquals(2, and.getFilterNodes().size());
        // The values 2023, 2024 and 2025 cover the filter's two years, so the Year node is
        // removed.
        QuickFilterHelper.removeFilter(report, "DP0.DO2", FilterOperator.IN_LIST, List.of("2023", "2024", "2025"));
        assertEquals(1, and.getFilterNodes().size());
        QuickFilterHelper.removeFilter(report, "DP0.DO1");
        assertFalse(QuickFilterHelper.hasFilterSet(report));
        // With the last node gone, the report has no filter at all rather than an empty container.
        assertNull(ServicesHelper.getFilterService().getFilter(report));

        InputFormImpl city = new InputFormImpl("IF1", "DP0.DO1");
        // This form is never applied to the document; only its filter is created on the report
        // (null report id).
        InputFormHelper.createFilters(ctx, doc, null, city, new String[] { "Lyon" }, null);
        QuickFilterHelper.setFiltersOnReportElement(report, paris, structure);
        QuickFilterHelper.setFiltersOnReportElement(report, years, structure);
        IFilterNode root = ServicesHelper.getFilterService().getFilter(report);
        assertTrue(QuickFilterHelper.isInputFormNode(root));
        // With an input form filter at the root, the report's own Paris and Year filters are added
        // beside it, giving three nodes.
        assertEquals(3, ((IFilterContainer) root).getFilterNodes().size());
        IFilterNode last = ((IFilterContainer) root).getFilterNodes().get(2);
        QuickFilterHelper.removeFilter(report, last);
        assertEquals(2, ((IFilterContainer) root).getFilterNodes().size());
        // Removes the report's own filters only: hasFilterSet then ignores the input form node
        // that stays as the root.
        QuickFilterHelper.removeReportEltFilter(report);
        assertFalse(QuickFilterHelper.hasFilterSet(report));
        assertTrue(QuickFilterHelper.isInputFormNode(ServicesHelper.getFilterService().getFilter(report)));
        QuickFilterHelper.setFiltersOnReportElement(report, paris, structure);
        InputFormHelper.createMultiFilters(ctx, doc, null, city, new String[] { "Lyon", "Rome" }, null);
        QuickFilterHelper.removeReportEltFilter(report);
        assertFalse(QuickFilterHelper.hasFilterSet(report));
        // The multi-value filter's two values, Lyon and Rome, survive the removal of the report's
        // own filter.
        assertEquals(2, InputFormHelper.getCurrentValuesEx(ctx, doc, null, object("DP0.DO1"), city).length());

        IRSPageZone body = report.getPageZone(PageZoneType.BODY);
        assertSame(report, QuickFilterHelper.getReportElementToUseWithFilter(body, report));
        // For the body zone and for null alike, the report itself is the element that carries the
        // filter.
        assertSame(report, QuickFilterHelper.getReportElementToUseWithFilter(null, report));
    }

    /** City and Revenue dropped on the body make a table; Year goes beside City; Quantity of the other data provider only through a link. */
    @Test
    public void dragAndDrop() {
        String rid = String.valueOf(ReportHelper.getReport(ctx, doc, 0).getRID());
        int body = ReportHelper.getReport(ctx, doc, 0).getPageZone(PageZoneType.BODY).getBID();
        // The drop point is divided by the 1.5 zoom factor, so (300, 600) places the new table at
        // (200, 400).
        IRSReportElement table = DragNDropHelper.processDropExpressions(ctx, doc, rid, formulas(ctx, doc, "DP0.DO1", "DP0.DO3"), body, CellZone.CENTER, -1,
                new Point(300, 600), 1.5f);
        assertEquals(List.of("City", "Revenue"), columns(table));
        assertEquals(body, ((IRSReportElement) table.getParent()).getBID());
        assertEquals(200, ((RSReportElementImpl) table).x);
        assertEquals(400, ((RSReportElementImpl) table).y);

        IRSCell cityCell = (IRSCell) table.getChildren().get(0);
        // Dropping on the right zone of the City cell inserts Year just after City.
        DragNDropHelper.processDropExpressions(ctx, doc, rid, formulas(ctx, doc, "DP0.DO2"), cityCell.getBID(), CellZone.RIGHT, -1, null, -1);
        assertEquals(List.of("City", "Year", "Revenue"), columns(table));
        // Quantity comes from the other data provider and no link exists yet, so the drop returns
        // null and the table keeps its three columns.
        assertNull(DragNDropHelper.processDropExpressions(ctx, doc, rid, formulas(ctx, doc, "DP1.DO2"), cityCell.getBID(), CellZone.LEFT, -1, null, -1));
        assertEquals(3, table.getChildren().size());
        // Linking Year of both data providers lets Quantity join the table; the left zone of City
        // puts it first.
        ReportDictionaryHelper.createLink(ctx, doc, "Year", new String[] { "DP0.DO2", "DP1.DO1" });
        DragNDropHelper.processDropExpressions(ctx, doc, rid, formulas(ctx, doc, "DP1.DO2"), cityCell.getBID(), CellZone.LEFT, -1, null, -1);
        assertEquals(List.of("Quantity", "City", "Year", "Revenue"), columns(table));

        // A single object dropped on the body makes a lone cell, appended after the table because
        // the index is -1.
        IRSCell cell = (IRSCell) DragNDropHelper.processDropExpressions(ctx, doc, rid, formulas(ctx, doc, "DP0.DO3"), body, CellZone.CENTER, -1, new Point(10, 20), -1);
        assertEquals("Revenue", cell.getCellContent().getExpression().getSingleExpression().getName());
        assertEquals(List.of(table, cell), ReportHelper.getReport(ctx, doc, 0).getPageZone(PageZoneType.BODY).getChildren());

        IRSCell yearCell = (IRSCell) table.getChildren().get(2);
        // Moving the Year cell onto the centre of City puts Year in City's place and shifts City
        // right.
        DragNDropHelper.processDropCell(ctx, doc, rid, yearCell, false, cityCell.getBID(), CellZone.CENTER, -1, null, -1);
        assertEquals(List.of("Quantity", "Year", "City", "Revenue"), columns(table));
        // The true flag copies City instead of moving it; index 0 puts the copy first among the
        // body's children.
        IRSCell copy = (IRSCell) DragNDropHelper.processDropCell(ctx, doc, rid, cityCell, true, body, CellZone.CENTER, 0, new Point(50, 60), 1);
        assertEquals("City", copy.getCellContent().getExpression().getSingleExpression().getName());
        assertEquals(List.of(copy, table, cell), ReportHelper.getReport(ctx, doc, 0).getPageZone(PageZoneType.BODY).getChildren());
        // Moving the lone Revenue cell beside City inserts it after City and takes it out of the
        // body.
        DragNDropHelper.processDropCell(ctx, doc, rid, cell, false, cityCell.getBID(), CellZone.RIGHT, -1, null, -1);
        assertEquals(List.of("Quantity", "Year", "City", "Revenue", "Revenue"), columns(table));
        // With index -1 and no point, the copy is appended after the table.
        IRSCell atDefault = (IRSCell) DragNDropHelper.processDropCell(ctx, doc, rid, cityCell, true, body, CellZone.CENTER, -1, null, -1);
        assertEquals(List.of(copy, table, atDefault), ReportHelper.getReport(ctx, doc, 0).getPageZone(PageZoneType.BODY).getChildren());
    }

    /** Turned into a crosstab, a table's measures go to its body and its other objects down its side. */
    @Test
    public void sliceAndDice() {
        IRSDynamicBlock empty = ReportElementsHelper.createDefaultTable(ctx, doc, List.of());
        // A table built from no objects yields an empty expression list, not null.
        assertTrue(SnDHelper.getAllExpressions(ctx, empty).isEmpty());
        // The table keeps the order given: Revenue, City, Year.
        IRSDynamicBlock table = ReportElementsHelper.createDefaultTable(ctx, doc, formulas(ctx, doc, "DP0.DO3", "DP0.DO1", "DP0.DO2"));
        assertEquals(List.of("Revenue", "City", "Year"), names(SnDHelper.getAllExpressions(ctx, table)));
        ISliceNDiceService service = ServicesHelper.getSliceNDiceService();
        ISliceNDice snd = service.startSliceNDiceActionPlan(ctx, table).getCurrentSliceNDice();
        service.setType(ctx, snd, SliceNDiceType.XTABLE);
        IRSDynamicBlock crosstab = service.createBlockBySliceNDiceWithResult(ctx, snd).getBlock();
        // As a crosstab, City and Year come before the measure Revenue.
        assertEquals(List.of("City", "Year", "Revenue"), names(SnDHelper.getAllExpressions(ctx, crosstab)));
        // With Year passed and flags false and true, only City comes back: both Year and the
        // measure are left out.
        assertEquals(List.of("City"), names(SnDHelper.getAllExpressions(ctx, crosstab, object("DP0.DO2"), false, true)));
    }

    @Test
    public void alerterNames() {
        // Maps alerter name to its index.
        Map<String, Integer> alerters = Map.of("Alerter (1)", 0, "Top (1)", 1);
        // "Alerter (1)" exists, so the next new name takes number 2; unlike report tabs, alerter
        // suffixes keep a space.
        assertEquals("Alerter (2)", AlerterHelper.getNewAlerterName(alerters, "Alerter"));
        assertEquals("Top (2)", AlerterHelper.getDuplicateAlerterName(alerters, "Top (1)"));
        // A name with no numbered suffix gets " (1)".
        assertEquals("Low (1)", AlerterHelper.getDuplicateAlerterName(alerters, "Low"));
        assertFalse(AlerterHelper.existsName(alerters, "Alerter (1)", 0));
        // The check skips the entry at the given index: "Alerter (1)" sits at index 0, so only
        // another index sees it as taken.
        assertTrue(AlerterHelper.existsName(alerters, "Alerter (1)", 1));
    }

    /** Reset before save: the input form's filter goes; the input form and the report's own filter stay. */
    @Test
    public void inputFormsResetBeforeSave() throws Exception {
        IRSReport report = ReportHelper.getReport(ctx, doc, 0);
        InputFormImpl city = documentInputForm();
        QuickFilterHelper.setFiltersOnReportElement(report, QuickFilterHelper.createFilter(object("DP0.DO2"), new FilterValue("2024", null), FilterOperator.EQUAL, structure), structure);
        InputFormsBuilder.updateInputFormsToResetBeforeSave(ctx, doc);
        // The reset clears the document input form's current values.
        assertNull(InputFormHelper.getCurrentValuesEx(ctx, doc, null, object("DP0.DO1"), city));
        assertTrue(QuickFilterHelper.hasFilterSet(report, object("DP0.DO2")));
        assertEquals(List.of(city), ((InputFormsImpl) InputFormsBuilder.parseIt(ctx, doc, null)).forms);
    }

    /** A group City then Year: the LOV of Year is cascaded on City; removed forms leave ghost filters that are then removed. */
    @Test
    public void inputForms() throws Exception {
        IRSReport report = ReportHelper.getReport(ctx, doc, 0);
        String rid = String.valueOf(report.getRID());
        InputFormImpl city = new InputFormImpl("IF1", "DP0.DO1");
        InputFormImpl year = new InputFormImpl("IF2", "DP0.DO2");
        city.group = year.group = "Geo";
        city.filterIndex = 0;
        // The filter index, not insertion order, fixes each form's place in the group.
        year.filterIndex = 1;
        IInputForms forms = InputFormsBuilder.createEmptyOne(ctx, doc, rid);
        ((InputFormsImpl) forms).forms.addAll(List.of(year, city));
        InputFormsBuilder.apply(ctx, doc, report, forms);
        IInputForms read = InputFormsBuilder.parseIt(ctx, doc, rid);
        assertEquals(List.of(city, year), InputFormHelper.getFilterPathOfGroup(read, "Geo"));
        // The list of values of Year is cascaded on the forms before it in its group, here only
        // City; an unknown form id gives null.
        assertEquals(List.of("IF1"), InputFormHelper.buildContextForLOV(read, "IF2"));
        assertNull(InputFormHelper.buildContextForLOV(read, "IF3"));

        InputFormHelper.createFilters(ctx, doc, rid, city, new String[] { "Paris", "Lyon" }, new String[] { "P", "L" });
        JSONArray values = InputFormHelper.getCurrentValuesEx(ctx, doc, rid, object("DP0.DO1"), city);
        // Each value is written as an object with "v" for the caption and "k" for its key, in
        // input order.
        assertEquals("[{\"v\":\"Paris\",\"k\":\"P\"},{\"v\":\"Lyon\",\"k\":\"L\"}]", values.toString());
        InputFormHelper.createMultiFilters(ctx, doc, rid, year, new String[] { "2023", "2024" }, null);
        // Passing a null form still finds the two Year values on the report.
        assertEquals(2, InputFormHelper.getCurrentValuesEx(ctx, doc, rid, object("DP0.DO2"), null).length());
        InputFormHelper.removeFilters(ctx, doc, rid, year);
        assertNull(InputFormHelper.getCurrentValuesEx(ctx, doc, rid, object("DP0.DO2"), year));
        InputFormsBuilder.removeAll(report);
        assertNull(InputFormsBuilder.parseIt(ctx, doc, rid));
        // Removing all forms leaves their filters behind as ghost filters; this search returns
        // true because it found and removed them.
        assertTrue(InputFormHelper.searchAndRemoveGhostFilters(ctx, doc));
        assertNull(ServicesHelper.getFilterService().getFilter(report));

        Variable rate = ReportDictionaryHelper.createVariable(ctx, doc, "Rate", "=1", ExpressionQualification.MEASURE, null, null);
        // In US English "1,234.5" parses as a number, so the grouping comma is dropped and the
        // formula holds 1234.5.
        InputFormHelper.updateVariableWithPVL(ctx, doc, rate, new String[] { "1,234.5" }, Locale.US);
        assertEquals("=1234.5", ReportDictionaryHelper.getVariableFormulaText(ctx, doc, rate));
        // Text that does not parse as a number is written as a quoted string literal.
        InputFormHelper.updateVariableWithPVL(ctx, doc, rate, new String[] { "12 units" }, Locale.US);
        assertEquals("=\"12 units\"", ReportDictionaryHelper.getVariableFormulaText(ctx, doc, rate));
        InputFormHelper.updateVariable(ctx, doc, rate, new String[] { "high" });
        assertEquals("=\"high\"", ReportDictionaryHelper.getVariableFormulaText(ctx, doc, rate));
        assertEquals("high", InputFormHelper.getVariableValue(ctx, doc, rate));
        assertTrue(InputFormHelper.isConstantVariable(ctx, doc, rate));
        // A formula that references an object is no longer counted as constant.
        ReportDictionaryHelper.updateVariable(ctx, doc, rate, "=[Revenue]");
        assertFalse(InputFormHelper.isConstantVariable(ctx, doc, rate));
    }

    /** A German or French user's number goes into the formula with its decimal comma. */
    @Test
    public void inputFormValuesInCommaDecimalLocale() {
        Variable rate = ReportDictionaryHelper.createVariable(ctx, doc, "Rate", "=1", ExpressionQualification.MEASURE, null, null);
        // The German grouping dot is dropped while the decimal comma is kept in the formula.
        InputFormHelper.updateVariableWithPVL(ctx, doc, rate, new String[] { "1.234,5" }, Locale.GERMANY);
        assertEquals("=1234,5", ReportDictionaryHelper.getVariableFormulaText(ctx, doc, rate));
        InputFormHelper.updateVariableWithPVL(ctx, doc, rate, new String[] { "2,5" }, Locale.FRANCE);
        assertEquals("=2,5", ReportDictionaryHelper.getVariableFormulaText(ctx, doc, rate));
    }
}
