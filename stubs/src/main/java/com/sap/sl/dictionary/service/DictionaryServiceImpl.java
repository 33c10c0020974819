// Stand-in for the SAP BusinessObjects SDK: the dictionary service: the dictionary of a document's workspace.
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
import com.sap.sl.sdk.dictionary.service.DictionaryContextualService;
import com.sap.sl.workspace.Workspace;
import com.sap.sl.workspace.WorkspaceImpl;
import java.util.List;

public class DictionaryServiceImpl implements DictionaryService, DictionaryContextualService {
    public Dictionary getDictionary(Workspace workspace) { return ((WorkspaceImpl) workspace).dictionary; }
    public GroupingVariable createGroupingVariable(Workspace a0, String a1, DictionaryExpression a2, List<Group> a3, UnusedGroupStrategy a4, String a5, String a6) { throw new UnsupportedOperationException(); }
    public Link createLink(Workspace a0, String a1, List<DictionaryExpression> a2) { throw new UnsupportedOperationException(); }
    public Variable createVariable(Workspace a0, String a1, String a2, ExpressionQualification a3, DictionaryExpression a4, String a5) { throw new UnsupportedOperationException(); }
    public void removeLink(Workspace a0, String a1) { throw new UnsupportedOperationException(); }
    public void removeVariable(Workspace a0, String a1) { throw new UnsupportedOperationException(); }
    public void remove_RefCell(Workspace a0, RefCell a1) { throw new UnsupportedOperationException(); }
    public void setName_RefCell(Workspace a0, RefCell a1, String a2) { throw new UnsupportedOperationException(); }
    public void setRefCell_Description(Workspace a0, RefCell a1, String a2) { throw new UnsupportedOperationException(); }
    public void updateLink(Workspace a0, Link a1, String a2, String a3, List<DictionaryExpression> a4) { throw new UnsupportedOperationException(); }
    public void updateVariable(Workspace a0, Variable a1, String a2, String a3, ExpressionQualification a4, DictionaryExpression a5) { throw new UnsupportedOperationException(); }
}
