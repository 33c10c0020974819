// Stand-in for the SAP BusinessObjects SDK: a value of a filter: its caption and key.
package com.businessobjects.rebean.wi.model.reportspec;

import java.io.Serializable;

public class FilterValue implements Serializable {
    private final String caption;
    public final String key;

    public FilterValue(String caption, String key) {
        this.caption = caption;
        this.key = key;
    }

    public String getCaption() { return caption; }
}
