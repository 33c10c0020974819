// Stand-in for the SAP BusinessObjects SDK: a member of a list of values (see MemberImpl).
package com.sap.sl.member;

import java.util.List;

public interface Member {
    List<MemberProperty> getProperties();
    Member getParent();
}
