// Stand-in for the SAP BusinessObjects SDK: an explorer column, its definition and settings.
package com.businessobjects.components.explorer.ui.impl;

import com.businessobjects.components.explorer.model.IColumn;
import com.businessobjects.components.explorer.model.impl.ColumnDefinition;
import com.businessobjects.components.explorer.model.impl.ColumnInfo;

public class Column implements IColumn {
    private final ColumnInfo info;
    private final ColumnDefinition definition;

    public Column(ColumnInfo info, ColumnDefinition definition) {
        this.info = info;
        this.definition = definition;
    }

    public Column(ColumnDefinition definition) {
        this(new ColumnInfo(), definition);
    }

    public ColumnDefinition getDefinition() {
        return definition;
    }
}
