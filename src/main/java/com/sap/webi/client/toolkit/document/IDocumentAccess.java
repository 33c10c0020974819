package com.sap.webi.client.toolkit.document;

import com.businessobjects.rebean.wi.model.reportspec.ReadingDirection;
import com.businessobjects.sdk.core.context.IContext;

import java.util.List;
import java.util.Properties;

/**
 * 
 * Manages local/remote document operations (create, load save and close).
 * 
 */
public interface IDocumentAccess {
	
	public void free();
	
	/**
	 * 
	 * Returns the core context
	 * 
	 * @return CoreContext
	 * 
	 */
	public IContext getCoreContext();

	/**
	 * 
	 * Closes the API.
	 * 
	 */
	public void closeReportEngine();
	
	
	/**
	 * 
	 * Creates a DocumentInstanceWrapper from the locally-stored Path
	 * 
	 * @param documentPath Path to the local document
	 * 
	 * @return The DocumentInstanceWrapper from the given path
	 * 
	 */
	public DocumentInstanceWrapper openLocalDocument(String documentPath);
	
	/**
	 * 
	 * Creates a DocumentInstanceWrapper from the locally-stored Path
	 * 
	 * @param documentPath Path to the local document
	 * @param templateName String template name
	 * 
	 * @return The DocumentInstanceWrapper from the given path
	 * 
	 */
	public DocumentInstanceWrapper openLocalDocument(String documentPath, String templateName);
	
	/**
	 * 
	 * Returns a DocumentInstanceWrapper from a Central Management System (CMS)
	 * 
	 * @param documentId Document identifier
	 * 
	 * @return The DocumentInstanceWrapper of the given document
	 * 
	 */
	public DocumentInstanceWrapper loadDocument(int documentId);
	
	/**
	 * 
	 * Returns a DocumentInstanceWrapper from a Central Management System (CMS)
	 * 
	 * @param documentId Document identifier
	 * @param outputFormat 
	 * 
	 * @return The DocumentInstanceWrapper of the given document
	 * 
	 */
	public DocumentInstanceWrapper loadDocument(int documentId, String outputFormat);
	
	/**
	 * 
	 * Returns a DocumentInstanceWrapper for a newly-created document
	 * 
	 * @return New Document Instance Wrapper object
	 * 
	 */
	public DocumentInstanceWrapper createDocument();
	
	/**
	 * 
	 * Returns a DocumentInstanceWrapper for a newly-created document
	 * @param templateName 
	 * 
	 * @return New Document Instance Wrapper object
	 * 
	 */
	public DocumentInstanceWrapper createDocument(String templateName);
	
	
	/**
	 * @param templateName
	 * @param readingDirection reading direction of the document
	 * @return New document instance wrapper
	 */
	public DocumentInstanceWrapper createDocument(String templateName, ReadingDirection readingDirection);
	
	/**
	 * Returns a DocumentInstance from a UndoRedo Stack StorageToken. This document is accessible through DocumentInstanceWrapper 
	 * object.
	 * 
	 * @param storageToken StorageToken to go back.
	 * 
	 * @return A DocumentInstanceWrapper containing the UndoRedo Document
	 * 
	 */
	public DocumentInstanceWrapper getDocumentFromStorageToken(String storageToken);
	
	
	/**
	 * Should be called by application to explicitly close a document.
	 */
	public void closeDocument(DocumentInstanceWrapper document);

	
	/**
	 * 
	 * Saves the document back to the CMS/File system.
	 * 
	 */
	public void saveDocument(DocumentInstanceWrapper document);
	
	
	/**
	 * 
	 * Save a DocumentInstance to CMS
	 * 
	 * @param documentId 			The appropriate documentId
	 * 
	 * @param documentName 			String
	 * 
	 * @param documentProperties 	DocumentProperties (Authors, Title, Abstract, ...)
	 * 
	 * @param newDocument 			If true, document is created for the first time
	 * 
	 * @param isModified 			If true, document has been modified
	 * 
	 */
	public void saveDocument(DocumentInstanceWrapper document, int documentId, String documentName, Properties documentProperties, 
			List<Integer> instanceIds, List<Integer> recurringInstanceIds, boolean newDocument, boolean isModified);

	
	/**
	 * 
	 * Save a DocumentInstance to a local path
	 * @param document The Document to save
	 * @param outputDocumentPath The path where the document must be stored.
	 * @param printProperties the printing properties of the document
	 * @param docProperties The Document Properties
	 * 
	 */
	public void saveDocumentToPath(DocumentInstanceWrapper document, String outputDocumentPath, Properties printProperties, Properties docProperties);
	
	
	/**
	 * 
	 * Used by the "IsAlive" call.
	 * 
	 */
	public boolean keepAlive(DocumentInstanceWrapper document);
}
