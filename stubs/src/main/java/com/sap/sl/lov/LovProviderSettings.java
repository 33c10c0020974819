// Stand-in for the SAP BusinessObjects SDK: the settings of an opened list of values (see LovProviderImpl).
package com.sap.sl.lov;

public interface LovProviderSettings {
    void setForceRefresh(boolean force);
    SortSettings getSortSettings();
    SearchSettings getSearchSettings();
}
