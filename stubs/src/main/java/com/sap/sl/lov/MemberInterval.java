// Stand-in for the SAP BusinessObjects SDK: a slice of a list of values (see MemberIntervalImpl).
package com.sap.sl.lov;

public interface MemberInterval {
    int getStartIndex();
    int getSize();
}
