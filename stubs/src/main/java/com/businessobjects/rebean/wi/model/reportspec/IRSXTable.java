// Stand-in for the SAP BusinessObjects SDK: a crosstab (see RSXTableImpl).
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSXTable extends IRSDynamicBlock {
}
