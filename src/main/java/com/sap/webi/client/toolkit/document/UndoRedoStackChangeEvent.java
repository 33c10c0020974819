/*
 * Event that tells undo/redo stack listeners which stack change happened, as one of the int codes
 * below.
 */
package com.sap.webi.client.toolkit.document;

import java.util.EventObject;

public class UndoRedoStackChangeEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private int _type;

	public static final int PushUndo = 1;
	public static final int PushRedo = 2;
	public static final int PopUndo = 3;
	public static final int PopRedo = 4;
	public static final int ClearStack = 5;
	public static final int ClearUndoStack = 6;
	public static final int ClearRedoStack = 7;


	/**
	 * Stores the type as given; it is not checked against the codes.
	 */
	public UndoRedoStackChangeEvent(Object source, int type)
	{
		super(source);
		_type = type;
	}

	public int getType()
	{
		return _type;
	}
}
