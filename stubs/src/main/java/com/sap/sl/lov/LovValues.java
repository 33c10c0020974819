// Stand-in for the SAP BusinessObjects SDK: a part of a list of values (see LovValuesImpl).
package com.sap.sl.lov;

import java.util.List;

public interface LovValues {
    List<?> getMembers();
    boolean isPartialResult();
}
