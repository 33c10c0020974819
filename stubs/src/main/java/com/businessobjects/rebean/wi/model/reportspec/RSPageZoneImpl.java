// Stand-in for the SAP BusinessObjects SDK: a page zone of a report: a bag of report elements.
package com.businessobjects.rebean.wi.model.reportspec;

public class RSPageZoneImpl extends RSReportElementImpl implements IRSPageZone {
}
