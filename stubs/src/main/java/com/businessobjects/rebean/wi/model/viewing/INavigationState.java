// Stand-in for the SAP BusinessObjects SDK: INavigationState (declaration only).
package com.businessobjects.rebean.wi.model.viewing;

public interface INavigationState {
    String getSelectedReportID();
}
