// Stand-in for the SAP BusinessObjects SDK: the input forms of the document (no report) and of each report, and their filters: an input form filters the elements of its BIDs, else the report holding it, else every report; its filter (custom type "inputform") goes into the element's filter with AND; reset before save removes those filters.
package com.businessobjects.rebean.wi.services;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.model.inputform.IInputForm;
import com.businessobjects.rebean.wi.model.inputform.IInputForms;
import com.businessobjects.rebean.wi.model.inputform.InputFormImpl;
import com.businessobjects.rebean.wi.model.inputform.InputFormsImpl;
import com.businessobjects.rebean.wi.model.reportspec.DictionaryExpressionFilterImpl;
import com.businessobjects.rebean.wi.model.reportspec.FilterCombinationOperator;
import com.businessobjects.rebean.wi.model.reportspec.FilterContainerImpl;
import com.businessobjects.rebean.wi.model.reportspec.FilterNodeImpl;
import com.businessobjects.rebean.wi.model.reportspec.FilterOperator;
import com.businessobjects.rebean.wi.model.reportspec.FilterValue;
import com.businessobjects.rebean.wi.model.reportspec.IFilterNode;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;
import com.businessobjects.rebean.wi.model.reportspec.IRSReportElementContainer;
import com.businessobjects.rebean.wi.model.reportspec.RSReportElementContainerImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportImpl;
import com.businessobjects.rebean.wi.model.reportspec.RSReportStructureImpl;
import com.businessobjects.sdk.core.context.IContext;
import com.businessobjects.visualization.internal.org.json.JSONArray;
import com.businessobjects.visualization.internal.org.json.JSONObject;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.VariableImpl;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class InputFormServiceImpl implements IInputFormService {
    private static final String INPUTFORM = "inputform";
    private final FilterServiceImpl filters = new FilterServiceImpl();

    private static RSReportStructureImpl structure(IDocumentInstance doc) { return ((DocumentInstanceImpl) doc).structure; }

    private static List<RSReportImpl> reports(IDocumentInstance doc) {
        List<RSReportImpl> reports = new ArrayList<>();
        structure(doc).reports.forEach(r -> reports.add((RSReportImpl) r));
        return reports;
    }

    public IInputForms getInputForms(IContext context, IDocumentInstance doc, String rid) {
        return rid == null ? structure(doc).inputForms : structure(doc).report(rid).inputForms;
    }

    public IInputForms createEmptyInputForms(IContext context, IDocumentInstance doc, String rid) { return new InputFormsImpl(); }

    public void setInputForms(IContext context, IDocumentInstance doc, String rid, IInputForms forms) {
        if (rid == null) {
            structure(doc).inputForms = (InputFormsImpl) forms;
        } else {
            structure(doc).report(rid).inputForms = (InputFormsImpl) forms;
        }
    }

    /** Every input form of the document and of its reports. */
    private static List<IInputForm> forms(IDocumentInstance doc) {
        List<IInputForm> forms = new ArrayList<>();
        if (structure(doc).inputForms != null) {
            forms.addAll(structure(doc).inputForms.forms);
        }
        reports(doc).stream().filter(r -> r.inputForms != null).forEach(r -> forms.addAll(r.inputForms.forms));
        return forms;
    }

    /** The document property "inputforms" lists the ids of the input forms, comma separated. */
    public void setDocProperties(IContext context, IDocumentInstance doc) {
        ((DocumentInstanceImpl) doc).properties.setProperty(INPUTFORM + "s", String.join(",", forms(doc).stream().map(IInputForm::getID).toList()));
    }

    public void updateDocProperty(IContext context, IDocumentInstance doc, IInputForms forms) {
        String listed = ((DocumentInstanceImpl) doc).properties.getProperty(INPUTFORM + "s", "");
        Set<String> ids = new LinkedHashSet<>(List.of(listed.isEmpty() ? new String[0] : listed.split(",")));
        forms.iterator().forEachRemaining(f -> ids.add(f.getID()));
        ((DocumentInstanceImpl) doc).properties.setProperty(INPUTFORM + "s", String.join(",", ids));
    }

    /** Reset on save: the input forms' filters leave every report element; the input forms stay. */
    public void updateInputFormsToResetBeforeSave(IContext context, IDocumentInstance doc) { reports(doc).forEach(this::clearInputFormsFilters); }

    public void migrateInputFormsObjectIds(IContext context, IDocumentInstance doc, Map<String, String> ids) {
        forms(doc).forEach(f -> ((InputFormImpl) f).objectID = ids.getOrDefault(((InputFormImpl) f).objectID, ((InputFormImpl) f).objectID));
    }

    /** What the input form filters (see the class comment); no form: every report. */
    private static List<RSReportElementContainerImpl> targets(IDocumentInstance doc, IInputForm form) {
        List<RSReportElementContainerImpl> targets = new ArrayList<>();
        if (form != null && !((InputFormImpl) form).bids.isEmpty()) {
            for (RSReportImpl report : reports(doc)) {
                ((InputFormImpl) form).bids.forEach(bid -> {
                    IRSReportElement element = report.getReportElementByBID(bid);
                    if (element != null) {
                        targets.add((RSReportElementContainerImpl) element);
                    }
                });
            }
            return targets;
        }
        reports(doc).stream().filter(r -> r.inputForms != null && r.inputForms.forms.contains(form)).forEach(targets::add);
        if (targets.isEmpty()) {
            targets.addAll(reports(doc));
        }
        return targets;
    }

    private static Predicate<DictionaryExpressionFilterImpl> of(IInputForm form) {
        return f -> INPUTFORM.equals(f.customType) && form.getID().equals(f.inputFormID);
    }

    private static DictionaryExpressionFilterImpl filter(IInputForm form, DictionaryExpression object, FilterOperator operator) {
        DictionaryExpressionFilterImpl filter = new DictionaryExpressionFilterImpl();
        filter.customType = INPUTFORM;
        filter.inputFormID = form.getID();
        filter.setExpression(object);
        filter.setFilterOperator(operator);
        return filter;
    }

    /** Multi: a filter per value, any of them (OR); else one filter on the values. No values: no filter. */
    private void filter(IDocumentInstance doc, IInputForm form, String[] values, String[] keys, boolean multi) {
        DictionaryExpression object = ((DocumentInstanceImpl) doc).workspace.dictionary.getDictionaryExpressionByID(form.getBindedObject().getID());
        for (RSReportElementContainerImpl target : targets(doc, form)) {
            remove(target, of(form));
            if (values != null) {
                FilterContainerImpl any = new FilterContainerImpl();
                any.setCombinationOperator(FilterCombinationOperator.OR);
                DictionaryExpressionFilterImpl filter = filter(form, object, values.length == 1 ? FilterOperator.EQUAL : FilterOperator.IN_LIST);
                for (int i = 0; i < values.length; i++) {
                    FilterValue value = new FilterValue(values[i], keys == null ? null : keys[i]);
                    if (multi) {
                        DictionaryExpressionFilterImpl one = filter(form, object, FilterOperator.EQUAL);
                        one.getFilterValues().add(value);
                        any.getFilterNodes().add(one);
                    } else {
                        filter.getFilterValues().add(value);
                    }
                }
                add(target, multi ? any : filter);
            }
        }
    }

    /** Adds the filter to the element's with AND. */
    private void add(RSReportElementContainerImpl element, FilterNodeImpl filter) {
        IFilterNode root = element.filter;
        if (root instanceof FilterContainerImpl && ((FilterContainerImpl) root).getCombinationOperator() == FilterCombinationOperator.AND) {
            ((FilterContainerImpl) root).getFilterNodes().add(filter);
        } else if (root != null) {
            FilterContainerImpl all = new FilterContainerImpl();
            all.setCombinationOperator(FilterCombinationOperator.AND);
            all.getFilterNodes().add(root);
            all.getFilterNodes().add(filter);
            root = all;
        } else {
            root = filter;
        }
        filters.applyFilter(element, root);
    }

    /** Removes the filters that match from the element's filter, and the containers left empty; answers whether any was. */
    private static boolean remove(RSReportElementContainerImpl element, Predicate<DictionaryExpressionFilterImpl> which) {
        boolean removed = element.filter instanceof DictionaryExpressionFilterImpl && which.test((DictionaryExpressionFilterImpl) element.filter)
                || element.filter instanceof FilterContainerImpl && prune((FilterContainerImpl) element.filter, which);
        if (removed && (element.filter instanceof DictionaryExpressionFilterImpl || ((FilterContainerImpl) element.filter).getFilterNodes().isEmpty())) {
            element.filter = null;
        }
        return removed;
    }

    private static boolean prune(FilterContainerImpl container, Predicate<DictionaryExpressionFilterImpl> which) {
        boolean removed = container.getFilterNodes().removeIf(n -> n instanceof DictionaryExpressionFilterImpl && which.test((DictionaryExpressionFilterImpl) n));
        for (IFilterNode node : new ArrayList<>(container.getFilterNodes())) {
            if (node instanceof FilterContainerImpl && prune((FilterContainerImpl) node, which)) {
                removed = true;
                if (((FilterContainerImpl) node).getFilterNodes().isEmpty()) {
                    container.getFilterNodes().remove(node);
                }
            }
        }
        return removed;
    }

    private static void collect(IFilterNode node, Predicate<DictionaryExpressionFilterImpl> which, List<DictionaryExpressionFilterImpl> found) {
        if (node instanceof DictionaryExpressionFilterImpl && which.test((DictionaryExpressionFilterImpl) node)) {
            found.add((DictionaryExpressionFilterImpl) node);
        } else if (node instanceof FilterContainerImpl) {
            ((FilterContainerImpl) node).getFilterNodes().forEach(n -> collect(n, which, found));
        }
    }

    /** The element and all below it. */
    private static List<RSReportElementContainerImpl> subtree(RSReportElementContainerImpl element) {
        List<RSReportElementContainerImpl> nodes = new ArrayList<>(List.of(element));
        element.children.forEach(c -> nodes.addAll(subtree((RSReportElementContainerImpl) c)));
        return nodes;
    }

    public void createFilters(IContext context, IDocumentInstance doc, String rid, IInputForm form, String[] values, String[] keys) {
        filter(doc, form, values, keys, false);
    }

    public void createMultiFilters(IContext context, IDocumentInstance doc, String rid, IInputForm form, String[] values, String[] keys) {
        filter(doc, form, values, keys, true);
    }

    public void removeFilters(IContext context, IDocumentInstance doc, String rid, IInputForm form) {
        targets(doc, form).forEach(t -> remove(t, of(form)));
    }

    public void removeFilters(IContext context, IDocumentInstance doc, String rid, IInputForm form, List<Integer> bids) {
        targets(doc, form).stream().filter(t -> bids.contains(t.id)).forEach(t -> remove(t, of(form)));
    }

    /** The values of the first filter of the form (no form: of an input form on that object), as {"v": caption, "k": key}; null: none. */
    public JSONArray getCurrentFilterValues(IContext context, IDocumentInstance doc, String rid, DictionaryExpression expression, IInputForm form) {
        Predicate<DictionaryExpressionFilterImpl> which = form != null ? of(form) : f -> INPUTFORM.equals(f.customType) && expression.equals(f.getExpression());
        for (RSReportElementContainerImpl target : targets(doc, form)) {
            List<DictionaryExpressionFilterImpl> found = new ArrayList<>();
            collect(target.filter, which, found);
            if (!found.isEmpty()) {
                JSONArray values = new JSONArray();
                found.forEach(f -> f.getFilterValues().forEach(v -> values.put(new JSONObject().put("v", v.getCaption()).putOpt("k", v.key))));
                return values;
            }
        }
        return null;
    }

    /** Removes the input form filters of forms the document no longer has. */
    public boolean searchAndRemoveGhostFilters(IContext context, IDocumentInstance doc) {
        List<String> ids = forms(doc).stream().map(IInputForm::getID).toList();
        boolean removed = false;
        for (RSReportImpl report : reports(doc)) {
            for (RSReportElementContainerImpl node : subtree(report)) {
                removed |= remove(node, f -> INPUTFORM.equals(f.customType) && !ids.contains(f.inputFormID));
            }
        }
        return removed;
    }

    public void clearInputForms(IContext context, IDocumentInstance doc, String rid) {
        clearInputFormsFilters(structure(doc).report(rid));
    }

    /** Removes the input form filters of the element and of all below it. */
    public void clearInputFormsFilters(IRSReportElementContainer element) {
        subtree((RSReportElementContainerImpl) element).forEach(this::removeInputFormFilters);
    }

    public void removeInputFormFilters(IRSReportElementContainer element) {
        remove((RSReportElementContainerImpl) element, f -> INPUTFORM.equals(f.customType));
    }

    /** The value an input form put in the variable: its formula without "=" and the quotes of a text. */
    public String getVariableValue(IContext context, IDocumentInstance doc, DictionaryExpression variable) {
        return ((VariableImpl) variable).formula.substring(1).replaceAll("^\"(.*)\"$", "$1");
    }

    /** A variable whose formula refers to no object. */
    public boolean isConstantVariable(IContext context, IDocumentInstance doc, DictionaryExpression object) {
        return object instanceof VariableImpl && !((VariableImpl) object).formula.contains("[");
    }
}
