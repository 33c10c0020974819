// Stand-in for the SAP BusinessObjects SDK: the list-of-values service (see RemoteLovServiceImpl).
package com.sap.sl.lov.service;

import com.sap.sl.lov.LovColumn;
import com.sap.sl.lov.LovInfo;
import com.sap.sl.lov.LovProvider;
import com.sap.sl.lov.LovValues;
import com.sap.sl.lov.MemberInterval;
import com.sap.sl.member.Member;
import com.sap.sl.workspace.Workspace;
import java.util.List;

public interface LovService {
    LovProvider open(Workspace workspace, LovInfo info);
    void refresh(LovProvider provider);
    List<MemberInterval> getIntervals(LovProvider provider, List<Member> path, int size);
    LovValues getLovValues(LovProvider provider, List<Member> path, int start, int size);
    List<LovColumn> getColumns(LovProvider provider);
}
