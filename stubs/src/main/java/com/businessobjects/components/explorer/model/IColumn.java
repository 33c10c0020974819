// Stand-in for the SAP BusinessObjects SDK: a column of an explorer list.
package com.businessobjects.components.explorer.model;

import com.businessobjects.components.explorer.model.impl.ColumnDefinition;

public interface IColumn {
    ColumnDefinition getDefinition();
}
