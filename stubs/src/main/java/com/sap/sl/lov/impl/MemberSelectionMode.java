// Stand-in for the SAP BusinessObjects SDK: which members of a list of values may be picked.
package com.sap.sl.lov.impl;

public enum MemberSelectionMode {
    LEAF, ANY, CUSTOM
}
