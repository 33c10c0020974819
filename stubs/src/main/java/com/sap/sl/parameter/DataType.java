// Stand-in for the SAP BusinessObjects SDK: the data type of a prompt's answer.
package com.sap.sl.parameter;

public enum DataType {
    TEXT, NUMERIC, DATE, DATE_TIME, CALENDAR_DATE
}
