package com.sap.webi.client.toolkit.util;

import java.util.Arrays;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

public class ToolKitUtil {

	/**
	 * Removes every listener of the list.
	 * @param listenerList the list to empty
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void clearEventListenerList(EventListenerList listenerList) {
		Object[] listeners = listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			listenerList.remove((Class) listeners[i], (EventListener) listeners[i + 1]);
		}
	}

	/**
	 * Returns a name not among the given names: the name itself, or the name followed by
	 * the first free number between open and close (" (" and ")" when null).
	 */
	public static String getUniqueName(String name, String[] names, String open, String close) {
		String unique = name;
		for (int i = 1; Arrays.asList(names).contains(unique); i++) {
			unique = name + (open == null ? " (" : open) + i + (close == null ? ")" : close);
		}
		return unique;
	}
}
