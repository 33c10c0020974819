// Stand-in for the SAP BusinessObjects SDK: ReadingDirection (declaration only).
package com.businessobjects.rebean.wi.model.reportspec;

public enum ReadingDirection {
    LTR, RTL;
    public String getName() { throw new UnsupportedOperationException(); }
}
