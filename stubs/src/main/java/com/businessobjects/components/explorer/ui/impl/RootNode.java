// Stand-in for the SAP BusinessObjects SDK: a root of the explorer tree (folder id, kind, title), kept as set.
package com.businessobjects.components.explorer.ui.impl;

import java.util.ArrayList;
import java.util.List;

public class RootNode {
    public static final String ROOT_LOCATION = "root";

    private final int id;
    private final String kind;
    private final String title;
    private String startLocation;
    private final ColumnList listColumns = new ColumnList();
    private final List<String> includeKinds = new ArrayList<>();
    private final List<String> includeMimeTypes = new ArrayList<>();

    public RootNode(int id, String kind, String title) {
        this.id = id;
        this.kind = kind;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public ColumnList getListColumns() {
        return listColumns;
    }

    public List<String> getIncludeKinds() {
        return includeKinds;
    }

    public void clearIncludeKinds() {
        includeKinds.clear();
    }

    public void addIncludeKind(String kind) {
        includeKinds.add(kind);
    }

    public void clearMimeTypes() {
        includeMimeTypes.clear();
    }

    public void addIncludeMimeType(String mimeType) {
        includeMimeTypes.add(mimeType);
    }
}
