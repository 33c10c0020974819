// Stand-in for the SAP BusinessObjects SDK: ReadingDirection, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.model.reportspec;

public enum ReadingDirection {
    LTR, RTL;
    public String getName() { throw new UnsupportedOperationException(); }
}
