// Stand-in for the SAP BusinessObjects SDK: GroupingVariable, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.dictionary;

import java.util.*;

public interface GroupingVariable {
    String getDescription();
    String getParentId();
    List<Group> getGroups();
    UnusedGroupStrategy getUnusedGroupStrategy();
    String getUnusedGroupLabel();
}
