// Stand-in for the SAP BusinessObjects SDK: an extended element (visualization) of a report.
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSXElement extends IRSDynamicBlock {
}
