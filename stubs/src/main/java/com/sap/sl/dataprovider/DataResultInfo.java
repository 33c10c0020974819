// Stand-in for the SAP BusinessObjects SDK: what the data providers of a workspace give as results; compared to tell whether the report axis sets are still up to date.
package com.sap.sl.dataprovider;

public interface DataResultInfo {
}
