// Stand-in for the SAP BusinessObjects SDK: LovContextualService (declaration only).
package com.sap.sl.sdk.lov.service;

public interface LovContextualService {

}
