package com.sap.webi.client.toolkit.util;

import static org.junit.Assert.assertEquals;

import java.util.EventListener;

import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import org.junit.Test;

public class ToolKitUtilTest {

    @Test
    public void clearsEveryListener() {
        EventListenerList list = new EventListenerList();
        list.add(ChangeListener.class, e -> { });
        list.add(ChangeListener.class, e -> { });
        list.add(EventListener.class, new EventListener() { });
        // The list holds listeners of two different types, and all of them must be removed.
        ToolKitUtil.clearEventListenerList(list);
        assertEquals(0, list.getListenerCount());
    }
}
