// Stand-in for the SAP BusinessObjects SDK: the custom data source service (type only here).
package com.sap.sl.cdp.services;

public interface CustomDataSourceInfoService {
}
