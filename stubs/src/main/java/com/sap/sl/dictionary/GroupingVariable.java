// Stand-in for the SAP BusinessObjects SDK: GroupingVariable (declaration only).
package com.sap.sl.dictionary;

import java.util.*;

public interface GroupingVariable {
    String getDescription();
    String getParentId();
    List<Group> getGroups();
    UnusedGroupStrategy getUnusedGroupStrategy();
    String getUnusedGroupLabel();
}
