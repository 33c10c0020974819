// Stand-in for the SAP BusinessObjects SDK: an axis of a block, which a visualization's dimension feed groups on (see RSAxisImpl).
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSAxis {
}
