// Stand-in for the SAP BusinessObjects SDK: the settings of an explorer column, kept as set.
package com.businessobjects.components.explorer.model.impl;

import com.businessobjects.components.explorer.model.actions.ClientActionKind;
import com.businessobjects.components.explorer.ui.impl.Column;

import java.util.ArrayList;
import java.util.List;

public class ColumnInfo {
    private String header;
    private int width;
    private boolean drillDownOnContainerKind;
    private boolean sortable;
    private ClientActionKind clientAction;
    private final List<Column> subColumns = new ArrayList<>();

    public void setHeader(String header) {
        this.header = header;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDrillDownOnContainerKind(boolean drillDown) {
        this.drillDownOnContainerKind = drillDown;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public void setClientAction(ClientActionKind clientAction) {
        this.clientAction = clientAction;
    }

    public void addSubColumn(Column column) {
        subColumns.add(column);
    }
}
