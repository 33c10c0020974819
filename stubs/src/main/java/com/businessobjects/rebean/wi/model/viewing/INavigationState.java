// Stand-in for the SAP BusinessObjects SDK: the navigation state of a document: its selected report (see DocumentInstanceImpl).
package com.businessobjects.rebean.wi.model.viewing;

public interface INavigationState {
    String getSelectedReportID();
}
