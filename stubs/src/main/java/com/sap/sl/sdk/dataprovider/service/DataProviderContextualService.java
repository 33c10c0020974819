// Stand-in for the SAP BusinessObjects SDK: the key under which Core hands out the data provider service.
package com.sap.sl.sdk.dataprovider.service;

public interface DataProviderContextualService {

}
