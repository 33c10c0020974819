// Stand-in for the SAP BusinessObjects SDK: the dictionary of a document: data provider objects (by data provider id), variables, links.
package com.sap.sl.dictionary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DictionaryImpl implements Dictionary, Serializable {
    public final Map<String, List<DPExpression>> expressions = new LinkedHashMap<>();
    public final List<Variable> variables = new ArrayList<>();
    public final List<Link> links = new ArrayList<>();

    public Map<String, List<DPExpression>> getExpressions() { return expressions; }
    public List<Variable> getVariables() { return variables; }
    public List<Link> getLinks() { return links; }
    public Variable getVariableByName(String name) { return variables.stream().filter(v -> v.getName().equals(name)).findFirst().orElse(null); }
    public boolean checkCompatibleObjects(List<DictionaryExpression> a0) { throw new UnsupportedOperationException(); }
    public DictionaryExpression getDictionaryExpressionByID(String a0) { throw new UnsupportedOperationException(); }
    public List<RefCell> getRefCells() { throw new UnsupportedOperationException(); }
}
