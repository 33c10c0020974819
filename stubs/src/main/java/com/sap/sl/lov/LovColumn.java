// Stand-in for the SAP BusinessObjects SDK: a column of a list of values (see LovColumnImpl).
package com.sap.sl.lov;

public interface LovColumn {
    String getCaption();
    String getProperyName();
}
