// Stand-in for the SAP BusinessObjects SDK: the search of a list of values (see LovProviderImpl).
package com.sap.sl.lov;

public interface SearchSettings {
    void setSearchPattern(String pattern);
}
