// Stand-in for the SAP BusinessObjects SDK: a named property of a member (declared for the toolkit's calls).
package com.sap.sl.member;

import com.sap.sl.common.Field;

public interface MemberProperty {
    String getName();
    Field getField();
}
