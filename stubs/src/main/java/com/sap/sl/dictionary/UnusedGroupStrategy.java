// Stand-in for the SAP BusinessObjects SDK: what a grouping variable does with values in no group (declaration only).
package com.sap.sl.dictionary;

public enum UnusedGroupStrategy {
    SHOW
}
