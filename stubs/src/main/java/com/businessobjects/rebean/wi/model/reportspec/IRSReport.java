// Stand-in for the SAP BusinessObjects SDK: a report of a document (see RSReportImpl).
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSReport extends IRSReportElementContainer {
    int getRID();
    String getName();
    void setName(String name);
    void setPageZone(IRSPageZone zone, PageZoneType type);
    IRSPageZone getPageZone(PageZoneType type);
    IRSReportElement getReportElementByBID(int bid);
    void setInputFormXML(String xml);
}
