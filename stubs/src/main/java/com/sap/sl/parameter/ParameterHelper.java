// Stand-in for the SAP BusinessObjects SDK: answer values made from members of a list of values, and copies of them.
package com.sap.sl.parameter;

import com.sap.sl.member.Member;
import com.sap.sl.member.MemberImpl;
import java.util.ArrayList;
import java.util.List;

public class ParameterHelper {
    /** The last member of the path, with the members above it as its path. */
    public static AnswerValue createHierarchicalValue(List<Member> members) {
        List<FlatValue> path = new ArrayList<>();
        members.subList(0, members.size() - 1).forEach(m -> path.add(createFlatValue(m)));
        return new HierarchicalValueImpl(((MemberImpl) members.get(members.size() - 1)).caption(), null, path);
    }

    public static FlatValue createFlatValue(Member member) { return new FlatValueImpl(((MemberImpl) member).caption(), null); }

    public static AnswerValue copyAnswerValue(AnswerValue value) {
        return value instanceof HierarchicalValue h ? new HierarchicalValueImpl(h.getCaptionField(), h.getKeyField(), new ArrayList<>(h.getValuePath()))
                : new FlatValueImpl(value.getCaptionField(), value.getKeyField());
    }
}
