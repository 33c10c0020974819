// Stand-in for the SAP BusinessObjects SDK: a group of a grouping variable (declaration only).
package com.sap.sl.dictionary;

public interface Group {
}
