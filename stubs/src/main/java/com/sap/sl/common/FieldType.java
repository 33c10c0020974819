// Stand-in for the SAP BusinessObjects SDK: the type of a field's value.
package com.sap.sl.common;

public enum FieldType {
    STRING, DOUBLE, DATE
}
