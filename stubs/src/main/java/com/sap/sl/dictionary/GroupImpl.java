// Stand-in for the SAP BusinessObjects SDK: a group of a grouping variable: a label and the values it holds.
package com.sap.sl.dictionary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupImpl implements Group, Serializable {
    private final List<String> items = new ArrayList<>();
    private String label;

    public List<String> getItems() { return items; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
