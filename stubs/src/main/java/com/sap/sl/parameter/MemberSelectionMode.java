// Stand-in for the SAP BusinessObjects SDK: which members of a list of values a prompt takes: leaves only or any level.
package com.sap.sl.parameter;

public enum MemberSelectionMode {
    LEAF, ANY
}
