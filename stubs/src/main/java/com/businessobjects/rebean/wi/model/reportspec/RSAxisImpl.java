// Stand-in for the SAP BusinessObjects SDK: an axis of a block, known by its id (a visualization's: its feed's).
package com.businessobjects.rebean.wi.model.reportspec;

public record RSAxisImpl(String id) implements IRSAxis {
}
