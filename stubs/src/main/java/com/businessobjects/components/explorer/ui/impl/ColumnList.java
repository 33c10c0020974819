// Stand-in for the SAP BusinessObjects SDK: the columns of an explorer list.
package com.businessobjects.components.explorer.ui.impl;

import com.businessobjects.components.explorer.model.IColumn;

import java.util.ArrayList;

public class ColumnList extends ArrayList<IColumn> {
}
