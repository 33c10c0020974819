// Stand-in for the SAP BusinessObjects SDK: what a list of values lists (see LovInfoImpl).
package com.sap.sl.lov;

public interface LovInfo {
    LovType getLovType();
}
