// Stand-in for the SAP BusinessObjects SDK: the report structure of a document (see RSReportStructureImpl).
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSReportStructure {
    MovableList<IRSReport> getChildren();
    IRSReport getReportByRID(int rid);
}
