// Stand-in for the SAP BusinessObjects SDK: the list-of-values service: opens the list of an object or of a prompt's object, hands out its members by slices.
package com.sap.sl.sdk.lov.service;

import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.DataSourceHeader;
import com.sap.sl.lov.LovColumn;
import com.sap.sl.lov.LovInfo;
import com.sap.sl.lov.LovInfoImpl;
import com.sap.sl.lov.LovProvider;
import com.sap.sl.lov.LovValues;
import com.sap.sl.lov.LovValuesImpl;
import com.sap.sl.lov.MemberInterval;
import com.sap.sl.lov.MemberIntervalImpl;
import com.sap.sl.lov.impl.LovProviderImpl;
import com.sap.sl.member.Member;
import com.sap.sl.parameter.Parameter;
import com.sap.sl.parameter.PromptParameterImpl;
import com.sap.sl.workspace.Workspace;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class RemoteLovServiceImpl implements RemoteLovService, LovContextualService {
    public LovProvider open(Workspace workspace, LovInfo info) { return new LovProviderImpl((LovInfoImpl) info); }
    public LovProvider open(Workspace workspace, Parameter parameter) { return open(workspace, ((PromptParameterImpl) parameter).lov); }
    public LovProvider open(DataProvider dataProvider, Parameter parameter) { return open((Workspace) null, parameter); }
    public LovProvider open(Workspace workspace, DataSourceHeader dataSource, Parameter parameter) { return open(workspace, parameter); }

    public void refresh(LovProvider provider) { ((LovProviderImpl) provider).refreshed = new Date(); }

    /** The slices of at most size members that the members under the path make. */
    public List<MemberInterval> getIntervals(LovProvider provider, List<Member> path, int size) {
        int count = ((LovProviderImpl) provider).members(path).size();
        return IntStream.iterate(0, start -> start < count, start -> start + size)
                .mapToObj(start -> (MemberInterval) new MemberIntervalImpl(start, Math.min(size, count - start))).collect(Collectors.toList());
    }

    public LovValues getLovValues(LovProvider provider, List<Member> path, int start, int size) {
        LovProviderImpl lov = (LovProviderImpl) provider;
        return new LovValuesImpl(lov.members(path).subList(start, start + size), lov.isSearched());
    }

    public List<LovColumn> getColumns(LovProvider provider) { return ((LovProviderImpl) provider).getColumns(); }
}
