// Stand-in for the SAP BusinessObjects SDK: IExportContainerService (declaration only).
package com.businessobjects.rebean.wi.services;

public interface IExportContainerService {

}
