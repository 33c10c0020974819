package com.sap.webi.client.toolkit.mru;

import java.util.EventListener;

/**
 * Interface to Implement to use Most recently used service
 */
public interface MRUListener extends EventListener {
	/**
	 * Called when the MRU list has been modified.
	 * @param preferenceModifiedEvent preference event with details for listening component.
	 * @return true if set has been a success, false otherwise
	 */
	public boolean mruListModified(MRUEvent preferenceModifiedEvent);
}
