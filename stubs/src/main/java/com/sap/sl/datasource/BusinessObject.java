// Stand-in for the SAP BusinessObjects SDK: BusinessObject (declaration only).
package com.sap.sl.datasource;

public interface BusinessObject {
    DataType getDataType();
}
