// Stand-in for the SAP BusinessObjects SDK: an opened list of values of an object: its distinct values, sorted, found by the search pattern (a hierarchy: its levels, a level's members under the member above); also its own properties and settings.
package com.sap.sl.lov.impl;

import com.sap.sl.common.FieldImpl;
import com.sap.sl.dataprovider.DataProvider;
import com.sap.sl.datasource.DataType;
import com.sap.sl.dictionary.DPExpressionImpl;
import com.sap.sl.dictionary.HierarchyExpressionImpl;
import com.sap.sl.lov.LovColumn;
import com.sap.sl.lov.LovColumnImpl;
import com.sap.sl.lov.LovInfo;
import com.sap.sl.lov.LovInfoImpl;
import com.sap.sl.lov.LovProperties;
import com.sap.sl.lov.LovProvider;
import com.sap.sl.lov.LovProviderSettings;
import com.sap.sl.lov.SearchSettings;
import com.sap.sl.lov.SortSettings;
import com.sap.sl.member.Member;
import com.sap.sl.member.MemberImpl;
import com.sap.sl.parameter.AnswerType;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class LovProviderImpl implements LovProvider, LovProperties, LovProviderSettings, SearchSettings, SortSettings {
    private final LovInfoImpl info;
    private String searchPattern = "";
    /** When the list was last refreshed. */
    public Date refreshed;

    public LovProviderImpl(LovInfoImpl info) { this.info = info; }

    /**
     * The members under a path (null: the top ones). The values of an object (or of each level of a hierarchy) are the rows
     * of the data provider's query, so a member's children are the next level's values in the rows of the path's values.
     */
    public List<Member> members(List<Member> path) {
        List<DPExpressionImpl> columns = columns();
        int depth = path == null ? 0 : path.size();
        if (depth == columns.size()) {
            return new ArrayList<>();
        }
        DPExpressionImpl column = columns.get(depth);
        Comparator<String> order = column.getType() == DataType.NUMERIC ? Comparator.comparingDouble(Double::parseDouble) : Comparator.naturalOrder();
        return IntStream.range(0, column.values.size())
                .filter(row -> IntStream.range(0, depth).allMatch(k -> row < columns.get(k).values.size()
                        && FieldImpl.of(columns.get(k).getType(), columns.get(k).values.get(row)).equals(((MemberImpl) path.get(k)).caption())))
                .mapToObj(column.values::get).distinct().filter(v -> v.contains(searchPattern)).sorted(order)
                .map(v -> (Member) new MemberImpl(FieldImpl.of(column.getType(), v), depth == 0 ? null : path.get(depth - 1))).collect(Collectors.toList());
    }

    public List<LovColumn> getColumns() { return columns().stream().map(c -> (LovColumn) new LovColumnImpl(c.getName(), c.getID())).collect(Collectors.toList()); }

    private List<DPExpressionImpl> columns() {
        return info.object() instanceof HierarchyExpressionImpl h ? h.levels.stream().map(DPExpressionImpl.class::cast).toList() : List.of(info.object());
    }

    public DataProvider getDataProvider() { return info.dataProvider(); }
    /** No list of values here depends on another one. */
    public List<LovProvider> getCascadingProviders() { return null; }

    public boolean isKindOfHierarchy() { return isHierarchical(); }
    public com.sap.sl.parameter.MemberSelectionMode getLevelSelectionMode(AnswerType answerType, boolean multiple) {
        return isHierarchical() ? com.sap.sl.parameter.MemberSelectionMode.ANY : com.sap.sl.parameter.MemberSelectionMode.LEAF;
    }
    public LovProperties getLovProperties() { return this; }
    public String getLovID() { return info.object().getID(); }
    public LovProviderSettings getLovProviderSettings() { return this; }
    public LovInfo getLovInfo() { return info; }
    public String getFormattedLastRefreshDate() { return refreshed == null ? null : DateFormat.getDateTimeInstance().format(refreshed); }

    public boolean isHierarchical() { return info.object() instanceof HierarchyExpressionImpl; }
    /** Members hold a caption only: it is the first and only column answers take. */
    public int getColumnMappingIndex() { return 0; }
    public boolean isWithKeyValues() { return false; }
    public boolean isUserSearchOnKeyAllowed() { return false; }
    /** The values are all at hand: no search is left to the data source. */
    public boolean isDelegatedSearchMandatory() { return false; }
    public boolean isUserDelegatedSearchAllowed() { return false; }

    /** The members are computed from the object's values at each call: nothing is cached to refresh. */
    public void setForceRefresh(boolean force) {}
    public SortSettings getSortSettings() { return this; }
    public SearchSettings getSearchSettings() { return this; }
    public void setSearchPattern(String pattern) { searchPattern = pattern; }
    public boolean isSearched() { return !searchPattern.isEmpty(); }
}
