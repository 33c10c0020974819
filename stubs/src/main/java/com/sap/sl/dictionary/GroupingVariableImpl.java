// Stand-in for the SAP BusinessObjects SDK: a custom grouping variable: its parent object, groups and the label of the values in no group.
package com.sap.sl.dictionary;

import java.util.List;

public class GroupingVariableImpl extends VariableImpl implements GroupingVariable {
    public String parentId, unusedGroupLabel;
    public List<Group> groups;
    public UnusedGroupStrategy unusedGroupStrategy;

    public String getParentId() { return parentId; }
    public List<Group> getGroups() { return groups; }
    public UnusedGroupStrategy getUnusedGroupStrategy() { return unusedGroupStrategy; }
    public String getUnusedGroupLabel() { return unusedGroupLabel; }
}
