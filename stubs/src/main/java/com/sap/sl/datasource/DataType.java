// Stand-in for the SAP BusinessObjects SDK: DataType, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.datasource;

public enum DataType {
    CALENDAR_DATE, DATE, DATE_TIME, NUMERIC, STRING;
}
