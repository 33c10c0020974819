// Stand-in for the SAP BusinessObjects SDK: a document's data provider (a query); here a type only.
package com.sap.sl.dataprovider;

public interface DataProvider {
}
