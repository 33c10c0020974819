// Stand-in for the SAP BusinessObjects SDK: LovProvider (declaration only).
package com.sap.sl.lov;

public interface LovProvider {

}
