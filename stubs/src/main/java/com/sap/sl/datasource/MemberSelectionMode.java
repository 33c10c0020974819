// Stand-in for the SAP BusinessObjects SDK: which members of a data source list may be picked (type only here).
package com.sap.sl.datasource;

public enum MemberSelectionMode {
}
