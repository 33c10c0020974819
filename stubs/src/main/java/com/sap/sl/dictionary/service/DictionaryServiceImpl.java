// Stand-in for the SAP BusinessObjects SDK: the dictionary service: variables, reference cells, links and grouping variables of a document's workspace.
package com.sap.sl.dictionary.service;

import com.businessobjects.rebean.wi.services.FormulaServiceImpl;
import com.sap.sl.datasource.DataType;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.DictionaryImpl;
import com.sap.sl.dictionary.ExpressionQualification;
import com.sap.sl.dictionary.Group;
import com.sap.sl.dictionary.GroupImpl;
import com.sap.sl.dictionary.GroupingVariable;
import com.sap.sl.dictionary.GroupingVariableImpl;
import com.sap.sl.dictionary.Link;
import com.sap.sl.dictionary.LinkImpl;
import com.sap.sl.dictionary.RefCell;
import com.sap.sl.dictionary.RefCellImpl;
import com.sap.sl.dictionary.UnusedGroupStrategy;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.dictionary.VariableImpl;
import com.sap.sl.sdk.dictionary.service.DictionaryContextualService;
import com.sap.sl.workspace.Workspace;
import com.sap.sl.workspace.WorkspaceImpl;
import java.util.ArrayList;
import java.util.List;

public class DictionaryServiceImpl implements DictionaryService, DictionaryContextualService {
    public DictionaryImpl getDictionary(Workspace workspace) { return ((WorkspaceImpl) workspace).dictionary; }

    /** A variable whose formula is no formula or refers to an unknown object is refused (ServerException). */
    public Variable createVariable(Workspace workspace, String name, String formula, ExpressionQualification qualification, DictionaryExpression associatedDimension, String description) {
        VariableImpl variable = new VariableImpl().set(getDictionary(workspace).newId("V"), name, null, null);
        variable.description = description;
        updateVariable(workspace, variable, name, formula, qualification, associatedDimension);
        getDictionary(workspace).variables.add(variable);
        return variable;
    }

    /** A null formula keeps the formula. */
    public void updateVariable(Workspace workspace, Variable variable, String name, String formula, ExpressionQualification qualification, DictionaryExpression associatedDimension) {
        VariableImpl v = (VariableImpl) variable;
        if (formula != null) {
            FormulaServiceImpl.references(getDictionary(workspace), formula);
            v.formula = formula;
        }
        v.set(v.id, name, qualification, qualification == ExpressionQualification.MEASURE ? DataType.NUMERIC : DataType.STRING);
        v.associatedDimensionID = associatedDimension == null ? null : associatedDimension.getID();
    }

    public void removeVariable(Workspace workspace, String name) { getDictionary(workspace).variables.removeIf(v -> v.getName().equals(name)); }
    public void setName_RefCell(Workspace workspace, RefCell refCell, String name) { ((RefCellImpl) refCell).name = name; }
    public void setRefCell_Description(Workspace workspace, RefCell refCell, String description) { ((RefCellImpl) refCell).description = description; }
    public void remove_RefCell(Workspace workspace, RefCell refCell) { getDictionary(workspace).refCells.remove(refCell); }

    /** The link takes the qualification and type of the first object linked. */
    public Link createLink(Workspace workspace, String name, List<DictionaryExpression> expressions) {
        LinkImpl link = new LinkImpl().set(getDictionary(workspace).newId("L"), name, expressions.get(0).getQualification(), expressions.get(0).getType());
        link.linked = new ArrayList<>(expressions);
        getDictionary(workspace).links.add(link);
        return link;
    }

    public void updateLink(Workspace workspace, Link link, String name, String description, List<DictionaryExpression> expressions) {
        LinkImpl l = (LinkImpl) link;
        l.name = name;
        l.description = description;
        l.linked = new ArrayList<>(expressions);
    }

    public void removeLink(Workspace workspace, String name) { getDictionary(workspace).links.removeIf(l -> l.getName().equals(name)); }

    public GroupingVariable createGroupingVariable(Workspace workspace, String name, DictionaryExpression parent, List<Group> groups, UnusedGroupStrategy strategy, String unusedGroupLabel, String description) {
        GroupingVariableImpl variable = new GroupingVariableImpl().set(getDictionary(workspace).newId("V"), name, ExpressionQualification.DIMENSION, parent.getType());
        variable.description = description;
        updateGroupingVariable(workspace, variable, name, parent, groups, strategy, unusedGroupLabel);
        getDictionary(workspace).variables.add(variable);
        return variable;
    }

    /** The variable keeps copies of the groups. */
    public void updateGroupingVariable(Workspace workspace, GroupingVariable variable, String name, DictionaryExpression parent, List<Group> groups, UnusedGroupStrategy strategy, String unusedGroupLabel) {
        GroupingVariableImpl v = (GroupingVariableImpl) variable;
        v.name = name;
        v.parentId = parent.getID();
        v.groups = new ArrayList<>();
        for (Group group : groups) {
            Group copy = new GroupImpl();
            copy.getItems().addAll(group.getItems());
            copy.setLabel(group.getLabel());
            v.groups.add(copy);
        }
        v.unusedGroupStrategy = strategy;
        v.unusedGroupLabel = unusedGroupLabel;
    }

    public void removeGroupingVariable(Workspace workspace, String name) { removeVariable(workspace, name); }
}
