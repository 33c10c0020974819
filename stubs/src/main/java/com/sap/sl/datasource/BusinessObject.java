// Stand-in for the SAP BusinessObjects SDK: an object of a data source (the stand-in's are the data provider's objects, see DPExpressionImpl).
package com.sap.sl.datasource;

public interface BusinessObject extends DataSourceElement {
    DataType getDataType();
}
