// Stand-in for the SAP BusinessObjects SDK: DataType (declaration only).
package com.sap.sl.datasource;

public enum DataType {
    CALENDAR_DATE, DATE, DATE_TIME, NUMERIC, STRING;
}
