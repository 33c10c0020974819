// Stand-in for the SAP BusinessObjects SDK: the data type of an object.
package com.sap.sl.datasource;

public enum DataType {
    CALENDAR_DATE, DATE, DATE_TIME, NUMERIC, STRING;
}
