// Stand-in for the SAP BusinessObjects SDK: an element of a data source (the stand-in's are the data provider's objects, see DPExpressionImpl).
package com.sap.sl.datasource;

public interface DataSourceElement {

}
