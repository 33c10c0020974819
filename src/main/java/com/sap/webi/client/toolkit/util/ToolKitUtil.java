package com.sap.webi.client.toolkit.util;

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
}
