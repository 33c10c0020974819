// Stand-in for the SAP BusinessObjects SDK: a cell, free in a bag or in a table (see RSCellImpl).
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSCell extends IRSReportElement {
    IRSCellContent getCellContent();
}
