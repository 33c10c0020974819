// Stand-in for the SAP BusinessObjects SDK: what a grouping variable does with the values in no group.
package com.sap.sl.dictionary;

public enum UnusedGroupStrategy {
    SHOW
}
