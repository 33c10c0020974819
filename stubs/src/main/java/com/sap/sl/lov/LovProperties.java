// Stand-in for the SAP BusinessObjects SDK: the properties of a list of values (see LovProviderImpl).
package com.sap.sl.lov;

public interface LovProperties {
    boolean isHierarchical();
    int getColumnMappingIndex();
    boolean isWithKeyValues();
    boolean isUserSearchOnKeyAllowed();
    boolean isDelegatedSearchMandatory();
    boolean isUserDelegatedSearchAllowed();
}
