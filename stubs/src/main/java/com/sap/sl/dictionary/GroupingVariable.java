// Stand-in for the SAP BusinessObjects SDK: a custom grouping variable: groups of the values of a parent object.
package com.sap.sl.dictionary;

import java.util.List;

public interface GroupingVariable extends Variable {
    String getParentId();
    List<Group> getGroups();
    UnusedGroupStrategy getUnusedGroupStrategy();
    String getUnusedGroupLabel();
}
