// Stand-in for the SAP BusinessObjects SDK: the dictionary service (see DictionaryServiceImpl).
package com.sap.sl.dictionary.service;

import com.sap.sl.dictionary.Dictionary;
import com.sap.sl.dictionary.DictionaryExpression;
import com.sap.sl.dictionary.ExpressionQualification;
import com.sap.sl.dictionary.Group;
import com.sap.sl.dictionary.GroupingVariable;
import com.sap.sl.dictionary.Link;
import com.sap.sl.dictionary.RefCell;
import com.sap.sl.dictionary.UnusedGroupStrategy;
import com.sap.sl.dictionary.Variable;
import com.sap.sl.workspace.Workspace;
import java.util.List;

public interface DictionaryService {
    Dictionary getDictionary(Workspace workspace);
    Variable createVariable(Workspace workspace, String name, String formula, ExpressionQualification qualification, DictionaryExpression associatedDimension, String description);
    void updateVariable(Workspace workspace, Variable variable, String name, String formula, ExpressionQualification qualification, DictionaryExpression associatedDimension);
    void removeVariable(Workspace workspace, String name);
    void setName_RefCell(Workspace workspace, RefCell refCell, String name);
    void setRefCell_Description(Workspace workspace, RefCell refCell, String description);
    void remove_RefCell(Workspace workspace, RefCell refCell);
    Link createLink(Workspace workspace, String name, List<DictionaryExpression> expressions);
    void updateLink(Workspace workspace, Link link, String name, String description, List<DictionaryExpression> expressions);
    void removeLink(Workspace workspace, String name);
    GroupingVariable createGroupingVariable(Workspace workspace, String name, DictionaryExpression parent, List<Group> groups, UnusedGroupStrategy strategy, String unusedGroupLabel, String description);
    void updateGroupingVariable(Workspace workspace, GroupingVariable variable, String name, DictionaryExpression parent, List<Group> groups, UnusedGroupStrategy strategy, String unusedGroupLabel);
    void removeGroupingVariable(Workspace workspace, String name);
}
