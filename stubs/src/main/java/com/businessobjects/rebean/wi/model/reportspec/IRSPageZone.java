// Stand-in for the SAP BusinessObjects SDK: a page zone of a report (body, header, footer): a bag (see RSPageZoneImpl).
package com.businessobjects.rebean.wi.model.reportspec;

public interface IRSPageZone extends IRSAbstractBag {
}
