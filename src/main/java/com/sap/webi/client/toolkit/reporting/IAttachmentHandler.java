/*
 * Declares a single callback that takes a selected report element and a cross-tab flag and returns
 * a boolean.
 */
package com.sap.webi.client.toolkit.reporting;

import com.businessobjects.rebean.wi.model.reportspec.IRSReportElement;

public interface IAttachmentHandler {

    boolean requestInvalidPosition(IRSReportElement selectedElement, boolean toXTabReport);

}
