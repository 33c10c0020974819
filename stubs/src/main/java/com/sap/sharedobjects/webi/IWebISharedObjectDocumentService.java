// Stand-in for the SAP BusinessObjects SDK: IWebISharedObjectDocumentService, declared for the toolkit's calls; no behaviour yet.
package com.sap.sharedobjects.webi;

public interface IWebISharedObjectDocumentService {

}
