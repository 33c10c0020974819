/*
 * Checks the dictionary, variable, link, custom grouping and formula helpers against a new
 * document built before each test. Setup builds DP0, an eFashion provider with a geo city and its
 * latitude and longitude, a year, Revenue and a delegated, stripped Margin, a Geography hierarchy
 * and three time objects. It also builds DP1, a Sales provider with its own Year and Quantity, and
 * DP2, a second eFashion provider with State and a Total reference cell. IDs follow creation
 * order, for example DP0.DO5 Revenue and DP0.DO6 Margin. The session is kept so that a document
 * can be reopened from its storage token.
 */
package com.sap.webi.client.toolkit.reporting;

import static com.sap.sl.dictionary.TimeAttributeExpression.TimeLevel.MONTH;
import static com.sap.sl.dictionary.TimeAttributeExpression.TimeLevel.YEAR;
import static com.sap.webi.client.toolkit.reporting.ReportDictionaryHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.businessobjects.rebean.wi.impl.model.viewing.drill.ReportDrillState;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.sdk.core.server.ServerException;
import com.businessobjects.standin.DataProviders;
import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.ExpressionQualification;
import com.sap.sl.dictionary.GeoQualification;
import com.sap.sl.dictionary.GroupingVariable;
import com.sap.sl.dictionary.Link;
import com.sap.sl.dictionary.RefCell;
import com.sap.sl.dictionary.UnusedGroupStrategy;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.function.FormulaOperator;
import com.sap.sl.function.FunctionCategory;
import com.sap.webi.client.toolkit.SessionContext;
import com.sap.webi.client.toolkit.SessionContextManager;
import com.sap.webi.client.toolkit.SessionContextTest;
import com.sap.webi.client.toolkit.customgrouping.CustomGroupingHelper;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.preferences.beans.DataProvidersByDataSourceBean;
import com.sap.webi.client.toolkit.services.DSLServicesHelper;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DictionaryTest {
    private final SessionContextManager manager = new SessionContextManager();
    private SessionContext session;
    private IContext ctx;
    private IDocumentInstance doc;

    @Before
    public void createDocument() {
        session = SessionContextTest.logon(manager, "dict", "ann");
        DocumentInstanceWrapper wrapper = session.createDocument();
        ctx = wrapper.getContext();
        doc = wrapper.getDocument();
        // Each chained call applies to the object or provider just declared: geo and both
        // attributes to City, delegated and stripped to Margin, the levels to Geography. A time
        // object with a null level is a time dimension rather than a level.
        DataProviders.of(doc).dataProvider("eFashion")
                .dimension("City", "Paris", "Lyon").geo(GeoQualification.GEO_CITY).attribute("Latitude", "48.85", "45.76").attribute("Longitude", "2.35", "4.83")
                .dimension("Year", "2023", "2024").measure("Revenue", "10", "20").measure("Margin", "3", "4").delegated().stripped()
                .hierarchy("Geography").level("Country", "France").level("Region", "North", "South")
                .time("Order Date", null, "2024-01-05").time("Order Year", YEAR, "FY2024").time("Order Month", MONTH, "January")
                .dataProvider("Sales").dimension("Year", "2024", "2025").measure("Quantity", "5")
                .dataProvider("eFashion").dimension("State", "Texas").refCell("Total", ExpressionQualification.MEASURE);
    }

    @After
    public void free() {
        manager.free();
    }

    /**
     * Maps any collection to a list of names in iteration order, so the assertions also check the
     * order.
     */
    private static <T> List<String> names(Collection<? extends T> items, java.util.function.Function<T, String> name) {
        return items.stream().map(name).collect(Collectors.toList());
    }

    private static List<String> names(Collection<? extends DictionaryExpression> expressions) {
        return names(expressions, DictionaryExpression::getName);
    }

    /**
     * Resolves an ID such as DP0.DO1 in this test's document.
     */
    private DictionaryExpression object(String id) {
        return getExpressionByID(ctx, doc, id);
    }

    @Test
    public void dataProvidersAndObjects() {
        // DP0 and DP2 share the eFashion source, so they are grouped under one entry, while Sales
        // stays separate.
        List<DataProvidersByDataSourceBean> bySource = getDataProvidersByDataSource(ctx, doc);
        assertEquals("eFashion", bySource.get(0).getDataSourceName());
        assertEquals(List.of("DP0", "DP2"), bySource.get(0).getDataProvidersByDataSource().stream().map(DataProvider::getID).collect(Collectors.toList()));
        DataProvider dp0 = getDataProviderByID(ctx, doc, "DP0");
        assertEquals("Sales", getDataProviderByID(ctx, doc, "DP1").getDataSourceHeader().getLongName());
        // Sorted result objects put the hierarchy first, then dimensions, then measures, each
        // group in alphabetical order. Attributes and levels are left out.
        assertEquals(List.of("Geography", "City", "Order Date", "Order Month", "Order Year", "Year", "Margin", "Revenue"), names(getResultObjectSortedList(ctx, doc, dp0)));
        // The unsorted list keeps creation order, with the City attributes skipped.
        assertEquals(List.of("City", "Year", "Revenue"), names(getResultObjectUnsortedList(ctx, doc, dp0)).subList(0, 3));
        // The flat list covers every provider: hierarchy and levels, dimensions, attributes, then
        // measures. Year appears twice because DP0 and DP1 each have one, and the occurrence map
        // counts it as 2.
        assertEquals(List.of("Geography", "Country", "Region", "City", "Order Date", "Order Month", "Order Year", "State", "Year", "Year",
                "Latitude", "Longitude", "Margin", "Quantity", "Revenue", "Total"), names(getDictionaryObjectsFlatList(ctx, doc)));

        DictionaryExpression city = object("DP0.DO1");
        // Looking City up by name in the workspace dictionary returns the same instance that was
        // found by ID.
        assertSame(city, getDictionaryExpressionByName(DSLServicesHelper.getDictionaryService(ctx).getDictionary(DSLServicesHelper.getWorkspace(ctx, doc)), "City"));
        assertEquals("[Latitude]", getExpressionSnapNameByID(ctx, doc, "DP0.DO2"));
        assertEquals(Integer.valueOf(2), getOccurenceCountMap(ctx, doc).get("Year"));
        // numeric, not geo, from the city's data provider
        assertEquals(List.of("DP0.DO2", "DP0.DO3", "DP0.DO4"), getGeoLongLatExpressions(ctx, doc, city).stream().map(DictionaryExpression::getID).collect(Collectors.toList()));

        DictionaryExpression year = object("DP0.DO11");
        // DO10 is Order Date, a time dimension with no level. DO11 is Order Year at YEAR, and
        // DO12, Order Month, has level value 2.
        assertTrue(isTimeDimension(object("DP0.DO10")));
        assertFalse(isTimeLevel(object("DP0.DO10")));
        assertEquals("YEAR", getTimeLevelName(year));
        assertEquals(2, getTimeLevelValue(object("DP0.DO12")));
        // Changing level from Order Year offers all three time objects of the provider, in the
        // order shown.
        assertEquals(List.of("Order Date", "Order Year", "Order Month"), names(getAvailableTimeLevelsForChangeLevel(year)));
        // Only Margin, the delegated measure, counts as smart, and only Margin is stripped.
        assertTrue(isSmartMeasure(object("DP0.DO6")));
        assertFalse(isSmartMeasure(object("DP0.DO5")));
        assertTrue(isStripped(ctx, doc, object("DP0.DO6")));
        assertFalse(isStripped(ctx, doc, object("DP0.DO5")));
    }

    @Test
    public void variables() {
        // Arguments after the formula are the qualification, the associated dimension and the
        // description.
        Variable profit = createVariable(ctx, doc, "Profit", "=[Revenue]-[Margin]", ExpressionQualification.MEASURE, null, null);
        Variable code = createVariable(ctx, doc, "Code", "=Upper([City])", ExpressionQualification.ATTRIBUTE, object("DP0.DO1"), null);
        // Updating renames Profit to Gain, replaces its formula and sets a description on the same
        // object.
        updateVariable(ctx, doc, profit, "Gain", "=Sum([Revenue])", ExpressionQualification.MEASURE, null, "the gain");
        assertEquals("the gain", profit.getDescription());
        // Renaming keeps the City association and the formula.
        renameVariable(ctx, doc, code, "City code", "upper case");
        assertEquals("DP0.DO1", code.getAssociatedDimensionID());
        assertEquals("=Upper([City])", getVariableFormulaText(ctx, doc, code));
        // The copy is looked up by name and takes the first free suffixed name, Gain (1), with the
        // same formula.
        Variable copy = copyVariable(ctx, doc, "Gain");
        assertEquals("Gain (1)", copy.getName());
        assertEquals("=Sum([Revenue])", getVariableFormulaText(ctx, doc, copy));
        removeVariable(ctx, doc, "Gain");
        assertEquals(List.of("City code", "Gain (1)"), names(getDocumentVariables(ctx, doc)));

        // The Total reference cell is renamed and then removed through the same call that removes
        // variables.
        RefCell total = getDocumentReferenceVariables(ctx, doc).get(0);
        renameReferenceVariable(ctx, doc, total, "Sum", "all");
        removeVariable(ctx, doc, "Sum");
        assertTrue(getDocumentReferenceVariables(ctx, doc).isEmpty());
        try {
            createVariable(ctx, doc, "Bad", "=[Nowhere]", ExpressionQualification.MEASURE, null, null);
            fail();
        } catch (ServerException e) {
            // not in the dictionary
        }
        // the variables are in the document's state
        IDocumentInstance restored = session.getDocumentFromStorageToken(DocumentHelper.getStorageToken(ctx, doc)).getDocument();
        assertEquals(List.of("City code", "Gain (1)"), names(getDocumentVariables(ctx, restored)));
    }

    @Test
    public void links() {
        // A null name and an empty name both fall back to the name of the linked object, so the
        // second link becomes Year (1).
        Link year = createLink(ctx, doc, null, new String[] { "DP0.DO4", "DP1.DO1" });
        Link again = createLink(ctx, doc, "", new String[] { "DP0.DO4", "DP1.DO1" });
        assertEquals(List.of("Year", "Year (1)"), names(getLinksObjects(ctx, doc)));
        assertTrue(isLinkedExpression(getLinksObjects(ctx, doc), object("DP1.DO1")));
        assertFalse(isLinkedExpression(getLinksObjects(ctx, doc), object("DP0.DO1")));
        // In the merged list, the link stands in for the objects it joins, so Sales' Year no
        // longer appears on its own.
        List<DictionaryExpression> merged = getResultObjectWithMergeSortedList(ctx, doc);
        assertTrue(merged.contains(year));
        assertFalse(merged.contains(object("DP1.DO1")));
        // Updating renames the link and replaces its object list, leaving only DP0.DO4.
        updateLink(ctx, doc, again, "Years", "linked years", List.of(object("DP0.DO4")));
        assertEquals(List.of(object("DP0.DO4")), again.getLinkedExpressions());
        removeLink(ctx, doc, "Years");
        assertEquals(List.of(year), getLinksObjects(ctx, doc));
    }

    @Test
    public void customGrouping() {
        DictionaryExpression city = object("DP0.DO1");
        // Lille is not one of City's values, yet it can still be grouped. The default name adds a
        // plus to the source name, and the next default adds another because City+ is taken.
        GroupingVariable zones = CustomGroupingHelper.createVariable(ctx, doc, city, Map.of("North", List.of("Paris", "Lille")));
        assertEquals("City+", zones.getName());
        assertEquals("City++", CustomGroupingHelper.getVariableDefaultName(ctx, doc, city));
        assertEquals(Set.of("North"), CustomGroupingHelper.getGroups(ctx, doc, zones));
        assertTrue(CustomGroupingHelper.isAGroup(ctx, doc, zones, "North"));
        assertEquals(List.of("Paris", "Lille"), CustomGroupingHelper.getValuesFromGroup(ctx, doc, zones, "North"));
        assertTrue(CustomGroupingHelper.valueAlreadyGrouped(ctx, doc, zones, "Lille"));
        assertFalse(CustomGroupingHelper.valueAlreadyGrouped(ctx, doc, zones, "Lyon"));

        Map<String, List<String>> groups = Map.of("North", List.of("Paris"), "South", List.of("Lyon"));
        // Editing replaces the whole group map, so North now holds only Paris.
        CustomGroupingHelper.editVariable(ctx, doc, zones, groups);
        assertEquals(groups, CustomGroupingHelper.getCustomGroupLOV(zones));
        assertTrue(CustomGroupingHelper.groupNameAlreadyExists(ctx, doc, zones, "South"));
        CustomGroupingHelper.renameVariable(ctx, doc, zones, "Zones", "by zone");
        // Values in no group are shown under the Others label. The variable keeps City as its
        // parent.
        CustomGroupingHelper.setOtherValues(ctx, doc, zones, UnusedGroupStrategy.SHOW, "Others");
        assertEquals(List.of("Zones", "by zone", "Others", city.getID()),
                List.of(zones.getName(), zones.getDescription(), zones.getUnusedGroupLabel(), zones.getParentId()));
        assertEquals(groups, CustomGroupingHelper.getCustomGroupLOV(zones));
        // Editing by ID with no groups deletes the variable, which leaves the document without
        // variables.
        CustomGroupingHelper.editVariable(ctx, doc, zones.getID(), Map.of());
        assertTrue(getDocumentVariables(ctx, doc).isEmpty());
    }

    @Test
    public void formulas() {
        // ForceCol is filtered out of the operator list. The sort puts And, Not and Or last.
        List<String> operators = names(FormulaHelper.getAllOperatorsSorted(ctx), FormulaOperator::getName);
        assertFalse(operators.contains("ForceCol"));
        assertEquals(List.of("And", "Not", "Or"), operators.subList(operators.size() - 3, operators.size()));
        assertEquals(List.of("Aggregate", "Character", "Date and Time", "Logical", "Misc", "Numeric"),
                names(FormulaHelper.getAllFunctionCategoriesSorted(ctx), FunctionCategory::getName));

        // A formula that is a single object resolves to that dictionary object. A computed formula
        // has no single expression.
        assertSame(object("DP0.DO5"), FormulaHelper.validateFormula(ctx, doc, "=[Revenue]").getSingleExpression());
        assertNull(FormulaHelper.validateFormula(ctx, doc, "=Sum([Revenue]) / Count([City]; 2)").getSingleExpression());
        // where the formula is wrong: a missing parenthesis, an object not in the dictionary, an unknown function, no =
        String[] wrong = { "=Sum([Revenue]", "=[Nowhere]", "=Nothing([Revenue])", "[Revenue]" };
        // The error position is the character where parsing fails: 14 is the length of
        // "=Sum([Revenue]", 1 follows the =, and 0 means the leading = is missing.
        int[] positions = { 14, 1, 1, 0 };
        for (int i = 0; i < wrong.length; i++) {
            try {
                FormulaHelper.validateFormula(ctx, doc, wrong[i]);
                fail(wrong[i]);
            } catch (WIException e) {
                // The formula is the assertion message, so a failure names the case that broke.
                assertEquals(wrong[i], positions[i], e.getPosition());
            }
        }
        // A constant formula passes, while one that refers to an object throws.
        FormulaHelper.validateConstantFormula("=1 + 2", DocumentHelper.getReportStructure(ctx, doc));
        try {
            FormulaHelper.validateConstantFormula("=[Revenue]", DocumentHelper.getReportStructure(ctx, doc));
            fail();
        } catch (WIException e) {
            // refers to an object
        }
    }

    @Test
    public void mustRefreshDrillInfosMarksTheReport() {
        mustRefreshDrillInfos(ctx, doc, "1");
        // The report's drill state is keyed by report ID, and the flag is read from its
        // implementation class.
        assertTrue(((ReportDrillState) ServicesHelper.getDocumentInstanceService().getDrillState(ctx, doc).getReportsDrillState().get("1")).drillInfosToRefresh);
    }
}
