/*
 * Carries a document change notification: the source, a numeric type such as UNDO or REDO, and an
 * optional subtype string that is null when the two-argument constructor is used.
 */
package com.sap.webi.client.toolkit.document;

import java.util.EventObject;

public class DocumentChangeEvent extends EventObject 
{
	private static final long serialVersionUID = 1L;

	public static final int UNDO = 1;
	public static final int REDO = 2;

	private int _type;
	private String _subType;
	
	public DocumentChangeEvent(Object source, int type)
	{
		this(source, type, null);
	}
	
	public DocumentChangeEvent(Object source, int type, String subType)
	{
		super(source);
		_type = type;
		_subType = subType;
	}

	public int getType() {
		return _type;
	}

	public String getSubType() {
		return _subType;
	}

	
	/**
	 * Throws ClassCastException if the source is not a DocumentInstanceWrapper.
	 */
	public DocumentInstanceWrapper getDocument()
	{
		return (DocumentInstanceWrapper)getSource();
	}	
	
}
