/*
 * Callback interface that receives UndoRedoStackChangeEvent objects describing undo/redo stack
 * changes.
 */
package com.sap.webi.client.toolkit.document;

import java.util.EventListener;

public interface UndoRedoStackChangeListener extends EventListener
{
	public void undoRedoStackChange(UndoRedoStackChangeEvent event);
}
