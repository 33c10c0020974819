// Stand-in for the SAP BusinessObjects SDK: a block fed with data: a table (see RSDynamicBlockImpl), a crosstab, a visualization.
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSDynamicBlock extends IRSReportElement {
}
