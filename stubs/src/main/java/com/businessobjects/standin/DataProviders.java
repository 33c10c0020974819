// Stand-in for the SAP BusinessObjects SDK: setup call giving a document the data providers a query panel (outside the toolkit) makes.
package com.businessobjects.standin;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.sap.sl.common.FieldImpl;
import com.sap.sl.dataprovider.DataProviderImpl;
import com.sap.sl.datasource.AggregationFunction;
import com.sap.sl.datasource.DataSourceHeaderImpl;
import com.sap.sl.datasource.DataType;
import com.sap.sl.dictionary.AttributeExpressionImpl;
import com.sap.sl.dictionary.DPExpressionImpl;
import com.sap.sl.dictionary.DimensionExpressionImpl;
import com.sap.sl.dictionary.ExpressionQualification;
import com.sap.sl.dictionary.GeoQualification;
import com.sap.sl.dictionary.HierarchyExpressionImpl;
import com.sap.sl.dictionary.MeasureExpressionImpl;
import com.sap.sl.dictionary.RefCellImpl;
import com.sap.sl.dictionary.TimeAttributeExpression;
import com.sap.sl.dictionary.TimeAttributeExpressionImpl;
import com.sap.sl.lov.LovInfoImpl;
import com.sap.sl.parameter.AnswerValue;
import com.sap.sl.parameter.ContextParameterImpl;
import com.sap.sl.parameter.ExecPlanContext;
import com.sap.sl.parameter.ExecPlanContextImpl;
import com.sap.sl.parameter.FlatValueImpl;
import com.sap.sl.parameter.MultiValueAnswerImpl;
import com.sap.sl.parameter.PromptParameterImpl;
import com.sap.sl.workspace.WorkspaceImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Setup call for tests and examples: gives a document (from SessionContext.createDocument) data providers on data sources,
 * their objects and each object's values, as a query panel would:
 * <pre>DataProviders.of(doc.getDocument()).dataProvider("eFashion").dimension("City", "Paris", "Lyon").geo(GeoQualification.GEO_CITY)
 *     .attribute("Latitude", "48.85", "45.76").measure("Revenue", "10", "20").hierarchy("Geography").level("Country", "France");</pre>
 * Objects go to the last data provider; an attribute to the last dimension or measure; a level to the last hierarchy;
 * a time dimension without level starts a date, one with a level joins the last date; geo, delegated and stripped mark the last object.
 * Ids: data providers DP0, DP1...; objects DP0.DO1, DP0.DO2... Data type: numeric when every value is a number (measures always).
 * Prompts: {@code .dimension("City", "Paris", "Lyon").prompt("Which city?", "Paris").variable()}, {@code .context("Which context?", "Sales")}.
 */
public final class DataProviders {
    private final WorkspaceImpl workspace;
    private DataProviderImpl dataProvider;
    private DPExpressionImpl last, owner;
    private HierarchyExpressionImpl hierarchy;
    private List<TimeAttributeExpression> date;
    private int objects;
    private PromptParameterImpl prompt;

    private DataProviders(WorkspaceImpl workspace) { this.workspace = workspace; }

    public static DataProviders of(IDocumentInstance doc) { return new DataProviders(((DocumentInstanceImpl) doc).workspace); }

    /** Adds a data provider on the data source of that name. */
    public DataProviders dataProvider(String dataSource) {
        dataProvider = new DataProviderImpl("DP" + workspace.dataProviders.size(), new DataSourceHeaderImpl(dataSource));
        workspace.dataProviders.add(dataProvider);
        workspace.dictionary.expressions.put(dataProvider.getID(), dataProvider.objects);
        objects = 0;
        return this;
    }

    public DataProviders dimension(String name, String... values) { return top(owner = object(new DimensionExpressionImpl(), ExpressionQualification.DIMENSION, name, values)); }
    public DataProviders measure(String name, String... values) { return top(owner = object(new MeasureExpressionImpl(), ExpressionQualification.MEASURE, name, values)); }
    public DataProviders hierarchy(String name) { return top(hierarchy = object(new HierarchyExpressionImpl(), ExpressionQualification.HIERARCHY, name)); }

    public DataProviders attribute(String name, String... values) {
        owner.attributes.add(object(new AttributeExpressionImpl(), ExpressionQualification.ATTRIBUTE, name, values));
        return this;
    }

    public DataProviders level(String name, String... values) {
        hierarchy.levels.add(object(new DPExpressionImpl(), ExpressionQualification.LEVEL, name, values));
        return this;
    }

    /** A time dimension at a level (null: a date, whose time dimensions the next ones with a level are). */
    public DataProviders time(String name, TimeAttributeExpression.TimeLevel level, String... values) {
        TimeAttributeExpressionImpl time = object(new TimeAttributeExpressionImpl(), ExpressionQualification.DIMENSION, name, values);
        time.level = level;
        date = level == null || date == null ? new ArrayList<>() : date;
        time.siblings = date;
        date.add(time);
        return top(owner = time);
    }

    /** A reference cell of the document. */
    public DataProviders refCell(String name, ExpressionQualification qualification) {
        workspace.dictionary.refCells.add(new RefCellImpl().set(workspace.dictionary.newId("R"), name, qualification, DataType.STRING));
        return this;
    }

    /**
     * A prompt on the last object (on a hierarchy, before its levels: a hierarchical list): its list of values is the object's values;
     * the defaults, if any, its default answer.
     */
    public DataProviders prompt(String identifier, String... defaults) {
        prompt = new PromptParameterImpl(identifier, new LovInfoImpl(dataProvider, last));
        DataType type = last.getType();
        prompt.defaultAnswer = defaults.length == 0 ? null
                : new MultiValueAnswerImpl(prompt, Stream.of(defaults).map(v -> (AnswerValue) new FlatValueImpl(FieldImpl.of(type, v), null)).collect(Collectors.toList()));
        workspace.parameters.add(prompt);
        return this;
    }

    /** The last prompt may be left unanswered. */
    public DataProviders optional() {
        prompt.optional = true;
        return this;
    }

    /** The last prompt is a variable of the data source (SAP BW, HANA). */
    public DataProviders variable() {
        prompt.variable = true;
        return this;
    }

    /** A prompt choosing the contexts of the data provider's query, with the contexts chosen. */
    public DataProviders context(String identifier, String... chosen) {
        List<ExecPlanContext> contexts = Stream.of(chosen).map(c -> (ExecPlanContext) new ExecPlanContextImpl(c)).collect(Collectors.toList());
        workspace.parameters.add(new ContextParameterImpl(identifier, dataProvider.getID(), contexts));
        return this;
    }

    public DataProviders geo(GeoQualification geo) {
        last.geo = geo;
        return this;
    }

    /** The last measure is a smart measure: the data source aggregates it. */
    public DataProviders delegated() {
        ((MeasureExpressionImpl) last).aggregation = AggregationFunction.DELEGATED;
        return this;
    }

    /** Query stripping left the last object out of the query. */
    public DataProviders stripped() {
        last.stripped = true;
        return this;
    }

    private DataProviders top(DPExpressionImpl object) {
        dataProvider.objects.add(object);
        return this;
    }

    private <T extends DPExpressionImpl> T object(T object, ExpressionQualification qualification, String name, String... values) {
        boolean numeric = qualification == ExpressionQualification.MEASURE || values.length > 0 && List.of(values).stream().allMatch(v -> v.matches("-?\\d+(\\.\\d+)?"));
        object.set(dataProvider.getID() + ".DO" + ++objects, name, qualification, numeric ? DataType.NUMERIC : DataType.STRING);
        object.dataProviderId = dataProvider.getID();
        object.values.addAll(List.of(values));
        last = object;
        return object;
    }
}
