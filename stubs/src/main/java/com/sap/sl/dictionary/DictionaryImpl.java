// Stand-in for the SAP BusinessObjects SDK: the dictionary of a document: data provider objects (by data provider id), variables, links, reference cells.
package com.sap.sl.dictionary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DictionaryImpl implements Dictionary, Serializable {
    public final Map<String, List<DPExpression>> expressions = new LinkedHashMap<>();
    public final List<Variable> variables = new ArrayList<>();
    public final List<Link> links = new ArrayList<>();
    public final List<RefCell> refCells = new ArrayList<>();
    private int lastId;

    public Map<String, List<DPExpression>> getExpressions() { return expressions; }
    public List<Variable> getVariables() { return variables; }
    public List<Link> getLinks() { return links; }
    public List<RefCell> getRefCells() { return refCells; }
    public Variable getVariableByName(String name) { return variables.stream().filter(v -> v.getName().equals(name)).findFirst().orElse(null); }
    public DictionaryExpression getDictionaryExpressionByID(String id) { return all().filter(e -> e.getID().equals(id)).findFirst().orElse(null); }
    public DictionaryExpression getDictionaryExpressionByName(String name) { return all().filter(e -> e.getName().equals(name)).findFirst().orElse(null); }

    /** Objects are compatible when the data provider objects among them come from one data provider, or from data providers one link joins. */
    public boolean checkCompatibleObjects(List<DictionaryExpression> objects) {
        Set<String> dataProviders = dataProviders(objects);
        return dataProviders.size() <= 1 || links.stream().anyMatch(l -> dataProviders(l.getLinkedExpressions()).containsAll(dataProviders));
    }

    private static Set<String> dataProviders(List<DictionaryExpression> objects) {
        return objects.stream().filter(DPExpressionImpl.class::isInstance).map(e -> ((DPExpressionImpl) e).dataProviderId).collect(Collectors.toSet());
    }

    /** A new id, unique in the dictionary. */
    public String newId(String prefix) { return prefix + ++lastId; }

    /** Every object: data provider objects with their attributes and levels, variables, links, reference cells. */
    private Stream<DictionaryExpression> all() {
        Stream<DictionaryExpression> objects = expressions.values().stream().flatMap(List::stream).flatMap(e -> Stream.concat(Stream.of(e),
                Stream.concat(e.getAttributes().stream(), e instanceof HierarchyExpression ? ((HierarchyExpression) e).getLevels().stream() : Stream.empty())));
        return Stream.of(objects, variables.stream(), links.stream(), refCells.stream()).flatMap(s -> s);
    }
}
