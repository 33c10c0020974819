// Stand-in for the SAP BusinessObjects SDK: BusinessObject, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.datasource;

public interface BusinessObject {
    DataType getDataType();
}
