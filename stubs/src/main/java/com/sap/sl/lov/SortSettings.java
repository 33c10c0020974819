// Stand-in for the SAP BusinessObjects SDK: the sort of a list of values (type only here).
package com.sap.sl.lov;

public interface SortSettings {
}
