// Stand-in for the SAP BusinessObjects SDK: the key under which Core hands out the list-of-values service.
package com.sap.sl.sdk.lov.service;

public interface LovContextualService {

}
