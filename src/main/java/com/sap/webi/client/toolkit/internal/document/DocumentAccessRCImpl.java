/*
 * Opens and saves local document files through the document instance management service from
 * ServicesHelper, using the core context inherited from DocumentAccessCommonImpl. Opening wraps
 * the returned instance with that same context and records the source path on the wrapper. Saving
 * first points the wrapper at the target path, then writes the wrapped instance there.
 */
package com.sap.webi.client.toolkit.internal.document;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.rebean.wi.services.IDocumentInstanceManagementService;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.document.DocumentInstanceWrapper;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.services.ServicesHelper;

import java.util.Properties;

public class DocumentAccessRCImpl extends DocumentAccessCommonImpl {
	public DocumentAccessRCImpl(LoginInfo loginInfo) throws WIException {
		super(loginInfo);
	}

	/**
	 * Open a local document.
	 * @param documentPath : local file path
	 * @return A DocumentInstance
	 */
	@Override
	public DocumentInstanceWrapper openLocalDocument(String documentPath){
		// Passes a null pvl, so the two-argument overload and getOptions(null) decide the open
		// options.
		return openLocalDocument(documentPath, null);
	}

	/**
	 * Open a local document with a given pvl
	 * @param pvl: the pvl to open the document with
	 * @return A DocumentInstance
	 */
	@Override
	public DocumentInstanceWrapper openLocalDocument(String documentPath, String pvl) {
		IDocumentInstanceManagementService mngService = ServicesHelper.getDocumentInstanceManagementService();

		// The pvl only affects the options built by getOptions; the context is the session's core
		// context.
		IDocumentInstance doc = mngService.openLocalDocument(this.getCoreContext(), documentPath, getOptions(pvl));
		DocumentInstanceWrapper wrapper = new DocumentInstanceWrapper(doc, this.getCoreContext());
		// The wrapper remembers where the document was loaded from.
		wrapper.setDocumentLocalPath(documentPath);
		return wrapper;
	}

	@Override
	public void saveDocumentToPath(DocumentInstanceWrapper document, String documentPath, Properties documentProperties, Properties securityProperties) {
		IDocumentInstanceManagementService mngService = ServicesHelper.getDocumentInstanceManagementService();
		
		// The path is set before the save call, so the wrapper already names the new path even if
		// that call throws.
		document.setDocumentLocalPath(documentPath);
		mngService.saveDocumentToPath(this.getCoreContext(), document.getDocument(), documentPath, documentProperties, securityProperties);
	}
}
