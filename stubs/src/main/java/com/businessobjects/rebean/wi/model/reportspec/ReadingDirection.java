// Stand-in for the SAP BusinessObjects SDK: the reading direction of a document.
package com.businessobjects.rebean.wi.model.reportspec;

public enum ReadingDirection {
    LTR, RTL;
    public String getName() { return name(); }
}
