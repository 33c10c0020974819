// Stand-in for the SAP BusinessObjects SDK: a section of a report: its name; its first child is its bag.
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSSection extends IRSReportElement {
    String getName();
    void setName(String name);
}
