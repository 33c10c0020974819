// Stand-in for the SAP BusinessObjects SDK: IWebISharedObjectDocumentService (declaration only).
package com.sap.sharedobjects.webi;

public interface IWebISharedObjectDocumentService {

}
