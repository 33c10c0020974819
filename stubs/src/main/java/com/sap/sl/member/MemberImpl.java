// Stand-in for the SAP BusinessObjects SDK: a member of a list of values: its caption and, in a hierarchy, the member above it; it has no extra properties.
package com.sap.sl.member;

import com.sap.sl.common.Field;
import java.util.List;

public record MemberImpl(Field caption, Member getParent) implements Member {
    public List<MemberProperty> getProperties() { return List.of(); }
}
