/*
 * Checks prompt handling on a document whose data providers are declared through DataProviders.
 * There is a city dimension, a revenue measure whose prompt is a variable, a segment dimension, a
 * geography hierarchy and a context prompt. Each test logs on, builds the document, and reads the
 * needed parameters from its workspace, and the session manager is freed afterwards. The tests
 * cover parameter filters and lookups, lists of values fetched whole, in chunks or along a
 * hierarchy and shown per locale, values for drilled expressions, saved answer sets per document
 * id, refresh rules for a file-based provider, and the service getters.
 */
package com.sap.webi.client.toolkit.prompts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.Core;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.standin.DataProviders;
import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.DataType;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.ExpressionQualification;
import com.sap.sl.lov.LovProperties;
import com.sap.sl.lov.MemberInterval;
import com.sap.sl.lov.impl.MemberSelectionMode;
import com.sap.sl.lov.impl.RemoteLovProperties;
import com.sap.sl.lov.service.LovService;
import com.sap.sl.member.Member;
import com.sap.sl.parameter.Answer;
import com.sap.sl.parameter.AnswerType;
import com.sap.sl.parameter.ContextParameter;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.repository.item.BusinessVariantItem;
import com.sap.sl.workspace.Workspace;
import com.sap.webi.client.toolkit.SessionContextManager;
import com.sap.webi.client.toolkit.SessionContextTest;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;
import com.sap.webi.client.toolkit.prompts.LOVHelper.UpdateMode;
import com.sap.webi.client.toolkit.reporting.ReportDictionaryHelper;
import com.sap.webi.client.toolkit.services.CDPServicesHelper;
import com.sap.webi.client.toolkit.services.DSLServicesHelper;
import com.sap.webi.client.toolkit.services.ServicesHelper;
import com.sap.webi.client.toolkit.util.LocaleFormattings;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PromptsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final SessionContextManager manager = new SessionContextManager();
    /**
     * US formatting is used for every caption except where a test checks German output.
     */
    private final LocaleFormattings us = new LocaleFormattings(Locale.US);
    private DocumentInstanceWrapper wrapper;
    private IContext ctx;
    private IDocumentInstance doc;
    private Workspace workspace;
    private List<Parameter> params;

    @Before
    public void createDocument() {
        wrapper = SessionContextTest.logon(manager, "prompts", "ann").createDocument();
        ctx = wrapper.getContext();
        doc = wrapper.getDocument();
        // Dimensions list their row values in order with duplicates kept. Prompt names become
        // parameter ids, and a second prompt argument is the default answer. Objects get the ids
        // DP0.DO1, DP0.DO2 in declaration order, as later tests rely on. variable() marks the
        // revenue prompt.
        DataProviders.of(doc).dataProvider("eFashion")
                .dimension("City", "Paris", "Lyon", "Paris", "Rome").prompt("Which city?", "Paris")
                .measure("Revenue", "1200.5", "10", "20", "30").prompt("Minimum revenue?").variable()
                .dimension("Segment", "Men", "Women").prompt("Which segment?", "Women")
                .hierarchy("Geography").prompt("Which region?").level("Country", "France", "France", "Italy").level("Town", "Paris", "Lyon", "Rome")
                .context("Which context?", "Sales");
        workspace = DSLServicesHelper.getWorkspace(ctx, doc);
        // The needed parameters come back in declaration order, with the context prompt last.
        params = DSLServicesHelper.getParameterService(ctx).getNeededParameters(workspace);
    }

    @After
    public void free() {
        manager.free();
    }

    private static List<String> ids(List<? extends Parameter> params) {
        return params.stream().map(Parameter::getIdentifier).collect(Collectors.toList());
    }

    private Parameter param(String id) {
        // get() throws if no parameter has that id.
        return params.stream().filter(p -> p.getIdentifier().equals(id)).findFirst().get();
    }

    /**
     * Turns members into display text: each member's path becomes an answer value, formatted for
     * the given locale and type.
     */
    private static List<String> captions(LOVHelper lov, List<?> members, LocaleFormattings formatter, DataType type) {
        return members.stream().map(m -> LOVHelper.getDisplayString(lov.createAnswerValue(LOVHelper.getPath((Member) m)), formatter, type)).collect(Collectors.toList());
    }

    @Test
    public void promptParameters() {
        // Only the context prompt is a context parameter, and the non-variable filter also drops
        // the revenue prompt.
        assertEquals(List.of("Which context?"), ids(Parameters.getContextParameters(params)));
        assertEquals(List.of("Which city?", "Minimum revenue?", "Which segment?", "Which region?"), ids(Parameters.getNonContextParameters(params)));
        assertEquals(List.of("Which city?", "Which segment?", "Which region?"), ids(Parameters.getNonContextParametersAndNonVariables(params)));
        // The whole list has a mandatory prompt without a default, since revenue and region were
        // given none. The city prompt alone does have a default.
        assertTrue(Parameters.hasMandatoryWithoutDefaultValues(params));
        assertFalse(Parameters.hasMandatoryWithoutDefaultValues(List.of(param("Which city?"))));
        // Lookups by id ignore case: which CONTEXT? finds Which context?, and SALES finds Sales.
        ContextParameter context = Parameters.getContextParameterById(params, "which CONTEXT?");
        assertTrue(Parameters.isContextHasValue(List.of(context)));
        assertEquals("Sales", Parameters.getExecPlanContextById(context.getChosenContexts(), "SALES").getIdentifier());
        // DP0.DO2 is the revenue measure, hence NUMERIC, and the list-of-values provider takes the
        // object's id.
        assertEquals(DataType.NUMERIC, Parameters.getDataType(doc, ctx, "DP0.DO2", "DP0"));
        assertEquals("DP0.DO1", Parameters.getLovProvider(doc, ctx, "DP0.DO1", "DP0").getLovID());
    }

    /** No query has run: every prompt is still to answer. */
    @Test
    public void promptsToAnswer() {
        // With nothing run, the dictionary helper returns the same prompts in the same order as
        // the parameter service. Looking one up by name, or by data provider and name, returns the
        // very same object.
        assertEquals(ids(params), ids(ReportDictionaryHelper.getPromptParameters(ctx, doc)));
        assertSame(param("Which segment?"), ReportDictionaryHelper.getPromptParameter(ctx, doc, "Which segment?"));
        assertSame(param("Which context?"), ReportDictionaryHelper.getPromptParameter(ctx, doc, new AbstractMap.SimpleEntry<>("DP0", "Which context?")));
    }

    @Test
    public void listsOfValues() throws Exception {
        // The city list returns distinct values, sorted: the rows Paris, Lyon, Paris, Rome give
        // Lyon, Paris, Rome.
        LOVHelper city = new LOVHelper(ctx, Parameters.getLovProvider(doc, ctx, "DP0.DO1", "DP0"), DSLServicesHelper.getLovService(ctx),
                true, AnswerType.VALUE, true, com.sap.sl.parameter.DataType.TEXT);
        assertEquals(List.of("Lyon", "Paris", "Rome"), captions(city, city.update(UpdateMode.INITIAL_FETCH), us, DataType.STRING));
        assertEquals("City", city.getColumnDescriptors().get(0).getCaption());
        // With a chunk size of 2, the three values split into two intervals, Lyon and Paris, then
        // Rome alone. getIntervalValues expands one interval into its members.
        city.setChunkSize(2);
        List<?> intervals = city.update(UpdateMode.FORCE_REFRESH);
        assertEquals(2, intervals.size());
        assertEquals(List.of("Rome"), captions(city, city.getIntervalValues((MemberInterval) intervals.get(1), null), us, DataType.STRING));

        // A hierarchy's list starts at its top level. fetchPath on France returns that country's
        // towns as sorted paths joined with a backslash.
        LOVDataSourceHelper region = new LOVDataSourceHelper(workspace, ctx, workspace, param("Which region?"));
        List<?> countries = region.update(UpdateMode.INITIAL_FETCH);
        assertEquals(List.of("France", "Italy"), captions(region, countries, us, DataType.STRING));
        assertEquals(List.of("France\\Lyon", "France\\Paris"), captions(region, region.fetchPath(List.of((Member) countries.get(0))), us, DataType.STRING));

        LOVDataSourceHelper revenue = new LOVDataSourceHelper(workspace, ctx, workspace, param("Minimum revenue?"));
        // Numbers sort by value, not as text, and are formatted for German, so 1200.5 shows as
        // 1.200,5.
        assertEquals(List.of("10", "20", "30", "1.200,5"), captions(revenue, revenue.update(UpdateMode.INITIAL_FETCH), new LocaleFormattings(Locale.GERMANY), DataType.NUMERIC));
        // Calendar months count from zero, so the month argument 2 prints as 03. The DATE answer
        // drops the time, while DATE_TIME keeps hours and minutes, both in the German short
        // format.
        Object day = new GregorianCalendar(2024, 2, 15, 14, 30).getTime();
        assertEquals("15.03.24", LOVHelper.getDisplayString(LOVHelper.createAnswerValue(day, com.sap.sl.parameter.DataType.DATE), new LocaleFormattings(Locale.GERMANY), DataType.DATE));
        assertEquals("15.03.24, 14:30", LOVHelper.getDisplayString(LOVHelper.createAnswerValue(day, com.sap.sl.parameter.DataType.DATE_TIME), new LocaleFormattings(Locale.GERMANY), DataType.DATE_TIME));

        // a remote list of values says which members a prompt in custom mode takes
        RemoteLovProperties remote = (RemoteLovProperties) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { RemoteLovProperties.class },
                (proxy, method, args) -> MemberSelectionMode.ANY);
        // The proxy answers every call with ANY. The no-argument helper gets its list-of-values
        // properties only from this override.
        LOVHelper custom = new LOVHelper() {
            @Override
            protected LovProperties getLovProperties() {
                return remote;
            }
        };
        // The parameter-side CUSTOM mode is a different type from the remote mode, and with it the
        // extended mode comes back as the remote ANY.
        custom.setMemberSelectionMode(com.sap.sl.parameter.MemberSelectionMode.CUSTOM);
        assertEquals(MemberSelectionMode.ANY, custom.getMemberSelectionModeEx());
    }

    /** Drilled, an object lists its values, a link those of the objects it links, a variable none (the stand-in holds no values for it). */
    @Test
    public void drillListsOfValues() throws Exception {
        // A second provider, DP1, holds Milan and Paris, so its city object is DP1.DO1.
        DataProviders.of(doc).dataProvider("Stores").dimension("City", "Milan", "Paris");
        LovService service = DSLServicesHelper.getLovService(ctx);
        List<List<String>> values = new ArrayList<>();
        // Three expressions in turn, the DP1 city object, a link over both city objects, and a
        // measure variable with formula =1, are each passed to buildDrill with the string 1 and
        // opened as a list.
        for (DictionaryExpression drilled : List.of(ReportDictionaryHelper.getExpressionByID(ctx, doc, "DP1.DO1"),
                ReportDictionaryHelper.createLink(ctx, doc, "Cities", new String[] { "DP0.DO1", "DP1.DO1" }),
                ReportDictionaryHelper.createVariable(ctx, doc, "Rate", "=1", ExpressionQualification.MEASURE, null, null))) {
            LOVHelper lov = new LOVHelper(ctx, service.open(workspace, LOVHelper.buildDrill(drilled, "1")), service, true, AnswerType.VALUE, true, com.sap.sl.parameter.DataType.TEXT);
            values.add(captions(lov, lov.update(UpdateMode.INITIAL_FETCH), us, DataType.STRING));
        }
        // The link merges both providers' values, sorted and without duplicates, while the
        // variable lists nothing.
        assertEquals(List.of(List.of("Milan", "Paris"), List.of("Lyon", "Milan", "Paris", "Rome"), List.of()), values);
    }

    @Test
    public void biVariants() throws Exception {
        // Variants are kept per document id: 42 and 43 hold separate lists, and a new manager for
        // the same id sees what an earlier one saved.
        BIVariantManager variants = new BIVariantManager(ctx, 42);
        assertTrue(variants.getList().isEmpty());
        Answer paris = LOVHelper.getDefaultAnswer(param("Which city?"));
        Answer women = LOVHelper.getDefaultAnswer(param("Which segment?"));
        // update replaces the saved answers, adding the segment answer to the city one.
        BusinessVariantItem variant = variants.create("Paris", "the capital", params, List.of(paris));
        variants.update(variant, params, List.of(paris, women));

        BIVariantManager reopened = new BIVariantManager(ctx, 42);
        assertEquals("Paris", reopened.getList().get(0).getName());
        assertTrue(new BIVariantManager(ctx, 43).getList().isEmpty());
        new BIVariantManager(ctx, 43).create("Rome", null, params, List.of(paris));
        assertEquals("Rome", new BIVariantManager(ctx, 43).getList().get(0).getName());
        // apply maps the saved answers back onto the given parameters. With the region prompt
        // alone, none of them match, so the result is empty.
        List<Answer> answers = reopened.apply(reopened.getList().get(0), params);
        // getDefaultAnswer took each prompt's default, so the applied answers read Paris and
        // Women. The null type leaves the formatting to the value.
        assertEquals(List.of("Paris", "Women"), answers.stream()
                .map(a -> LOVHelper.getDisplayString(LOVHelper.getAnswerValues(a).get(0), us, (DataType) null)).collect(Collectors.toList()));
        assertTrue(reopened.apply(reopened.getList().get(0), List.of(param("Which region?"))).isEmpty());

        variants.delete(variant);
        assertTrue(new BIVariantManager(ctx, 42).getList().isEmpty());
    }

    @Test
    public void customDataProviders() throws Exception {
        File csv = tmp.newFile("sales.csv");
        // A provider named by a file path becomes the second provider, after the one built before
        // each test.
        DataProviders.of(doc).dataProvider(csv.getPath()).dimension("Shop", "North");
        List<DataProvider> dps = ReportDictionaryHelper.getDataProviders(ctx, doc);
        // The first provider and null are not refreshable. The file-based provider is refreshable
        // while its file exists, and no longer once the file is deleted.
        assertFalse(CDPServicesHelper.canRefreshDataProvider(wrapper, dps.get(0)));
        assertFalse(CDPServicesHelper.canRefreshDataProvider(wrapper, null));
        assertTrue(CDPServicesHelper.canRefreshDataProvider(wrapper, dps.get(1)));
        assertTrue(csv.delete());
        assertFalse(CDPServicesHelper.canRefreshDataProvider(wrapper, dps.get(1)));
    }

    @Test
    public void servicesLookup() throws Exception {
        // Every static method whose name starts with get and that takes no parameter, or one of
        // type IContext or DocumentInstanceWrapper, is called. Other methods are skipped.
        for (Class<?> helper : List.of(ServicesHelper.class, DSLServicesHelper.class, CDPServicesHelper.class)) {
            for (Method getter : helper.getDeclaredMethods()) {
                Class<?>[] in = getter.getParameterTypes();
                // args holds null when the single parameter type is neither of those, and the next
                // check uses that to skip the method.
                Object[] args = in.length == 0 ? new Object[0] : new Object[] { in[0] == IContext.class ? ctx : in[0] == DocumentInstanceWrapper.class ? wrapper : null };
                if (!getter.getName().startsWith("get") || in.length > 1 || in.length == 1 && args[0] == null) {
                    continue;
                }
                Object service = getter.invoke(null, args);
                assertTrue(getter.toString(), getter.getReturnType().isInstance(service));
                // A second call returns the same instance, and a getter without parameters returns
                // what Core.getService gives for its return type.
                assertSame(getter.toString(), in.length == 0 ? Core.getService(getter.getReturnType()) : getter.invoke(null, args), service);
            }
        }
    }
}
