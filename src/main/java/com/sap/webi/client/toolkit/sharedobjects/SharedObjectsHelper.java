/*
 * Converts the metadata of a shared object, as reported by IWebISharedObjectInfo, into a
 * repository DocumentInfo tied to a given login and repository facade. The two overloads differ
 * only in whether a parent item is supplied, and the short one delegates with a null parent. The
 * localized name and description are copied from the plain ones, and the document type is fixed to
 * the shared-object type constant.
 */
package com.sap.webi.client.toolkit.sharedobjects;

import com.sap.sharedobjects.component.webi.IWebISharedObjectInfo;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.internal.repository.RepositoryAccessCommonImpl;
import com.sap.webi.client.toolkit.repository.DocumentInfo;
import com.sap.webi.client.toolkit.repository.IRepositoryAccess;
import com.sap.webi.client.toolkit.repository.ItemInfo;

import java.util.Date;
import java.util.List;

public class SharedObjectsHelper {

    /**
     * Gets a DocumentInfo from a WebISharedObjectInfo
     *   WebISharedObjectInfo -> DocumentInfo
     * @param sodocInfo WebISharedObjectInfo to populate from
     * @param loginInfo 
     * @param repoFacade 
     * @return DocumentInfo document info
     */
    public static DocumentInfo getDocumentInfo(IWebISharedObjectInfo sodocInfo, LoginInfo loginInfo, IRepositoryAccess repoFacade) {
        // A null parent is passed, so the document is built with no parent item.
        return getDocumentInfo(sodocInfo, loginInfo, repoFacade, null);
    }
    
    /**
     * Gets a DocumentInfo from a WebISharedObjectInfo
     *   WebISharedObjectInfo -> DocumentInfo
     * @param sodocInfo WebISharedObjectInfo to populate from
     * @param loginInfo 
     * @param repoFacade 
     * @param parent
     * @return DocumentInfo document info
     */
    public static DocumentInfo getDocumentInfo(IWebISharedObjectInfo sodocInfo, LoginInfo loginInfo,
    		IRepositoryAccess repoFacade, ItemInfo parent) {
    	
        String name = sodocInfo.getSharedObjectName();
        String localizedName = name;
        int docId = sodocInfo.getSharedObjectID();
        String cuid = sodocInfo.getSharedObjectCuID();
        String description = sodocInfo.getSharedObjectDescription();
        String keyword = sodocInfo.getSharedObjectKeyword();
        
        String localizedDescription = description;
        String owner = sodocInfo.getSharedObjectOwner();
        int docSize = sodocInfo.getSize();
        Date dLastUpdateDate = sodocInfo.getSharedObjectLastUpdate();
        // Both dates must be non-null. Milliseconds since the epoch are divided by 1000 and cast
        // to int, so 5,999 ms becomes 5 seconds and the fraction is dropped.
        int lastUpdateDate = (int)(dLastUpdateDate.getTime() / 1000);
        Date dCreationDate = sodocInfo.getSharedObjectCreationDate();
        int creationDate = (int)(dCreationDate.getTime() / 1000L);
        int version = sodocInfo.getSharedObjectVersion();

        boolean isLocalized = false;
        List<String> path = sodocInfo.getPath();
        int docType = RepositoryAccessCommonImpl.SO_DOCTYPE;

        DocumentInfo doc = new DocumentInfo(
        		repoFacade, loginInfo, parent, docId, cuid, name, localizedName,
                description, localizedDescription, isLocalized, keyword,
                owner, docSize, docType, creationDate, lastUpdateDate);

        // Version is not a constructor argument, so it is applied after construction.
        doc.setVersion(version);

        // A null path leaves the document's path as the constructor set it.
        if (path != null) {
        	doc.initPath(path);
        }

        return doc;
    }

}
