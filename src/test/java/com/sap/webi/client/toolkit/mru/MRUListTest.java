/*
 * Checks a most-recently-used list kept in file preferences. Items are stored newest first and
 * capped at the size given, and each change is already stored when listeners hear of it. FSHelper
 * points preferences at a temporary folder for the test and is reset to null at the end.
 */
package com.sap.webi.client.toolkit.mru;

import static org.junit.Assert.assertEquals;

import com.sap.webi.client.toolkit.preferences.DefaultFSServiceInfo;
import com.sap.webi.client.toolkit.preferences.FSHelper;
import com.sap.webi.client.toolkit.preferences.IPreferencesAccess;
import com.sap.webi.client.toolkit.preferences.IPreferencesService;
import com.sap.webi.client.toolkit.preferences.PreferencesFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MRUListTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keepsRecentItemsAcrossListsAndTellsListeners() throws Exception {
        // Overriding getPreferencesPath maps every preferences name to the temporary root, ending
        // with a separator.
        final String root = tmp.getRoot().getPath() + File.separator;
        FSHelper.setFSServiceInfo(new DefaultFSServiceInfo() {
            @Override
            public String getPreferencesPath(String name) {
                return root;
            }
        });
        IPreferencesService service = new PreferencesFactory().createService();
        service.start("mru");
        IPreferencesAccess prefs = service.getPreferencesAccess();

        // Capacity 2: adding a third item drops the oldest.
        MRUList recent = new MRUList(prefs, "documents", 2);
        List<String> events = new ArrayList<String>();
        // a listener reads the list as it is stored
        recent.addMRUListener(e -> events.add(e.getMRUName() + prefs.read("documents", MRUList.PREFERENCES_CATEGORY).getObject()));
        recent.add("a.wid");
        recent.add("b.wid");
        recent.add("c.wid");
        // a.wid was dropped when c.wid arrived.
        assertEquals(Arrays.asList("c.wid", "b.wid"), recent.getItems());
        // update moves an existing item to the front, giving b.wid, c.wid.
        recent.update("b.wid");
        recent.removeItem("c.wid");
        // A new list over the same preferences, with a null size, reads back what the first list
        // stored.
        assertEquals(Arrays.asList("b.wid"), new MRUList(prefs, "documents", null).getItems());
        recent.clear();
        assertEquals(0, new MRUList(prefs, "documents", null).getItems().size());
        // Six events, one each for the three adds, the update, the remove and the clear, each
        // showing the stored list at that moment.
        assertEquals("[documents[a.wid], documents[b.wid, a.wid], documents[c.wid, b.wid], documents[b.wid, c.wid], "
                + "documents[b.wid], documents[]]", events.toString());
        FSHelper.setFSServiceInfo(null);
    }
}
