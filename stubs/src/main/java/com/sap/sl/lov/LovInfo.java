// Stand-in for the SAP BusinessObjects SDK: LovInfo, declared for the toolkit's calls; no behaviour yet.
package com.sap.sl.lov;

public interface LovInfo {

}
