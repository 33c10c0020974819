package com.sap.webi.client.toolkit.mru;

import java.util.EventObject;

/**
 * MRUEvent is all events fired by MRUList
 */
public class MRUEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private String _mruName;
	
	/**
	 * Constructor of the MRUEvent
	 * @param eventSource event source (usually the component raised event)
	 * @param mruName name of MRUList 
	 */
	public MRUEvent(final Object eventSource, String mruName) {
		super(eventSource);
		_mruName = mruName;
	}

	/**
	 * Return the name of the MRUList notified
	 * @return the name of the MRUList
	 */
	public String getMRUName() {
		return _mruName;
	}
}
