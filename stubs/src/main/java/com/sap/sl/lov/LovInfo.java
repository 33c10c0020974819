// Stand-in for the SAP BusinessObjects SDK: LovInfo (declaration only).
package com.sap.sl.lov;

public interface LovInfo {

}
