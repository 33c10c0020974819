/*
 * Callback for objects notified of document changes through a DocumentChangeEvent.
 */
package com.sap.webi.client.toolkit.document;

import java.util.EventListener;

public interface DocumentChangeListener extends EventListener 
{
	public void documentChange(DocumentChangeEvent documentChangeEvent);
}
