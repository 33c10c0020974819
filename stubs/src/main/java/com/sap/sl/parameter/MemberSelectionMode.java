// Stand-in for the SAP BusinessObjects SDK: which members of a list of values a prompt takes: leaves only, any level, or as the remote list of values says (custom).
package com.sap.sl.parameter;

public enum MemberSelectionMode {
    LEAF, ANY, CUSTOM
}
