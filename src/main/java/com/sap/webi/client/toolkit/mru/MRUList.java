package com.sap.webi.client.toolkit.mru;

import com.sap.webi.client.toolkit.IReleasable;
import com.sap.webi.client.toolkit.logger.WILogger;
import com.sap.webi.client.toolkit.preferences.IPreferencesAccess;
import com.sap.webi.client.toolkit.preferences.beans.BeanObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.EventListenerList;

/**
 * Base handler of Most Recently Used services for the BCE Most Recently Used
 * service uses preferences service to save and retrieve the prefBase in disk
 * that contains the values
 */

public class MRUList implements IReleasable {
	/**
	 * category for storing in preferences.
	 */
	public static final String PREFERENCES_CATEGORY = "mrulist";

	/**
	 * Maximum number of files.
	 */
	static final int MAXIMUM_ITEMS_NUMBER = 12;

	private String _name;

	private int _maxLength;

	private List<Object> _items;

	private IPreferencesAccess _iPreferences = null;

	protected EventListenerList _listenerList = new EventListenerList();

	/**
	 * Constructor for Most Recently Used service
	 * 
	 * @param ipreferences
	 *            interface with Preferences service
	 * @param accessName
	 *            Access name of MRUList for Preferences service
	 * @param maxLength
	 *            Number of items accepted in this MRUlist
	 * @throws Exception
	 *             exception raised
	 */
	public MRUList(final IPreferencesAccess ipreferences,
			final String accessName, final Integer maxLength) throws Exception {
		if (ipreferences == null) {
			throw new IllegalArgumentException(
					"Preferences service is not started!");
		}
		_iPreferences = ipreferences;

		if (accessName == null) {
			throw new IllegalArgumentException("Argument access is null");
		}
		_name = accessName;

		// A null maxLength means the default of 12; zero is accepted.
		if (maxLength != null) {
			if (maxLength < 0) {
				throw new IllegalArgumentException(
						"Argument maxLength is inferior to 0");
			}
			_maxLength = maxLength;
		}
		else {
			_maxLength = MAXIMUM_ITEMS_NUMBER;
		}

		final BeanObjectWrapper bean = _iPreferences.read(_name,
				PREFERENCES_CATEGORY);

		if (bean != null) {
			// Items read back are not trimmed to _maxLength; trimming happens only on the next add
			// of a new item. A stored value that is not a List fails the cast here, while a
			// missing bean or null content gives an empty list.
			_items = (bean.getObject() != null) ? (List<Object>) bean
					.getObject() : null;
			if (_items == null) {
				_items = new ArrayList<Object>();
			}
		}
		else {
			_items = new ArrayList<Object>();
		}

	}

	/**
	 * Adds an item to a Most recently used list.
	 * 
	 * @param item
	 *            object to add to Most recently used list.
	 */
	public void add(final Object item) {
		if (item == null) {
			WILogger.error(this, "Mru item is null.");
			return;
		}
		final Object object = getItem(item);
		if (object == null) {
			// Do not remove last item if nothing to add
			while ((_items.size() != 0) && (_items.size() >= _maxLength)) {
				_items.remove(_items.size() - 1);
			}
			_items.add(0, item);
		}
		else {
			// An equal item is already present, so it is replaced by the argument at the head and
			// nothing is evicted.
			_items.remove(object);
			_items.add(0, item);
		}

		// Every change is written before listeners run, so a listener that reads the preferences
		// sees the new list.
		save2disk();

		// notify only after save operation
		fireMRUModifiedEvent();
		
	}

	/**
	 * Moves an item already in the Most recently used list to its top.
	 * 
	 * @param item
	 *            object to move to the top of the Most recently used list.
	 */
	public void update(final Object item) {
		if (item == null) {
			WILogger.error(this, "Mru item is null.");
			return;
		}
		final Object obj = getItem(item);
		if (obj == null) {
			WILogger.error(this, "Mru item not exist in Mru list.");
			return;
		}
		_items.remove(getItem(item));
		_items.add(0, item);

		save2disk();		
		
		fireMRUModifiedEvent();

	}

	/**
	 * Removes the given item from the MRU list.
	 * 
	 * @param obj
	 *            The object key to remove.
	 */
	public void removeItem(final Object obj)

	{
		// The lookup uses equals. When the item is absent, nothing is saved and no event is fired.
		if (_items.contains(obj)) {
			_items.remove(obj);
			save2disk();
			fireMRUModifiedEvent();
		}
	}

	/**
	 * Retrieve caracter items list.
	 * 
	 * @return a List
	 */
	public List<?> getItems() {
		// This is a read-only view of the live list, so it shows later changes.
		return Collections.unmodifiableList(_items);
	}

	/**
	 * Clear the content of the list.
	 */
	public void clear() {
		_items.clear();
		save2disk();
		fireMRUModifiedEvent();
	}

	/**
	 * save current MRUlist in disk, item name is used as key.
	 */
	public void save2disk() {
		
		final BeanObjectWrapper bean = new BeanObjectWrapper(_items);
		// The whole list is rewritten under _name in the mru category each time.
		_iPreferences.write(_name, bean, PREFERENCES_CATEGORY);
	}

	/**
	 * Internal function to remove the item from its key
	 * 
	 * @param obj
	 *            The object key to remove.
	 */
	private void remove(final Object obj) {

		if (obj == null) {
			WILogger.error(this, "Key invalid! Object cannot be removed.");
			return;
		}
		for (Object it : _items) {
			if (it.equals(obj)) {
				_items.remove(it);
				return;
			}
		}
	}

	/**
	 * return item with this key.
	 * 
	 * @param obj
	 *            The object key to search.
	 * @return the item or null if there is no mru item with this key.
	 */
	private Object getItem(final Object obj) {

		if (_items != null) {
			for (Object it : _items) {
				if (it != null && it.equals(obj)) {
					return it;
				}
			}
		}
		return null;
	}

	/**
	 * Adds an mru listener.
	 * 
	 * @param mruListener
	 *            MRU listener to add.
	 */
	public void addMRUListener(final MRUListener mruListener) {
		_listenerList.add(MRUListener.class, mruListener);
	}

	/**
	 * Removes an mru listener.
	 * 
	 * @param mruListener
	 *            MRU Listener to remove.
	 */
	public void removeMRUListener(final MRUListener mruListener) {
		_listenerList.remove(MRUListener.class, mruListener);
	}

	/**
	 * Notify listeners about changes in MRU list.
	 */
	public void fireMRUModifiedEvent() {
		// Guaranteed to return a non-null array
		final Object[] listeners = _listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		final MRUEvent mruEvent = new MRUEvent(this, _name);
		// The listener array holds (class, listener) pairs, so odd indices are listeners. Walking
		// backwards notifies the most recently added listener first. The boolean each listener
		// returns is ignored.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			((MRUListener) listeners[i + 1]).mruListModified(mruEvent);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sap.webi.client.toolkit.IReleasable#free()
	 */
	public void free() {
		// After free the instance cannot be used, because _items and _iPreferences are null.
		_name = null;
		_iPreferences = null;
		if (_items != null) {
			_items.clear();
			_items = null;
		}
	}
}
