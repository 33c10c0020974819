// Stand-in for the SAP BusinessObjects SDK: a group of a grouping variable: a label and the values it holds.
package com.sap.sl.dictionary;

import java.util.List;

public interface Group {
    List<String> getItems();
    String getLabel();
    void setLabel(String label);
}
