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
import java.util.*;

public interface DictionaryService {
    GroupingVariable createGroupingVariable(Workspace a0, String a1, DictionaryExpression a2, List<Group> a3, UnusedGroupStrategy a4, String a5, String a6);
    Link createLink(Workspace a0, String a1, List<DictionaryExpression> a2);
    Variable createVariable(Workspace a0, String a1, String a2, ExpressionQualification a3, DictionaryExpression a4, String a5);
    Dictionary getDictionary(Workspace a0);
    void removeLink(Workspace a0, String a1);
    void removeVariable(Workspace a0, String a1);
    void remove_RefCell(Workspace a0, RefCell a1);
    void setName_RefCell(Workspace a0, RefCell a1, String a2);
    void setRefCell_Description(Workspace a0, RefCell a1, String a2);
    void updateLink(Workspace a0, Link a1, String a2, String a3, List<DictionaryExpression> a4);
    void updateVariable(Workspace a0, Variable a1, String a2, String a3, ExpressionQualification a4, DictionaryExpression a5);
}
