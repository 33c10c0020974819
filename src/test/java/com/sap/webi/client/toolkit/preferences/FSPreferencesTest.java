/*
 * Checks the file-system preferences store. Beans wrapped in BeanObjectWrapper are written under
 * an id and an optional category, read back, and deleted by id or by whole category. Before each
 * test user.home points at a temporary folder, so the store lands in a .businessobjects folder
 * there, and FSHelper gets default service info. Both are restored after each test. The last test
 * checks which objects FSHelper accepts as beans.
 */
package com.sap.webi.client.toolkit.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sap.webi.client.toolkit.preferences.beans.BeanObjectWrapper;
import com.sap.webi.client.toolkit.preferences.beans.DocumentViewInfoBean;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FSPreferencesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String userHome;

    @Before
    public void pointStoreAtTemporaryFolder() {
        // setProperty returns the previous value, which is kept so the after-method can restore
        // it.
        userHome = System.setProperty("user.home", tmp.getRoot().getPath());
        FSHelper.setFSServiceInfo(new DefaultFSServiceInfo());
    }

    @After
    public void restoreUserHome() {
        System.setProperty("user.home", userHome);
        FSHelper.setFSServiceInfo(null);
    }

    @Test
    public void writesReadsAndDeletesBeans() {
        IPreferencesService service = new PreferencesFactory().createService();
        service.start("webi");
        IPreferencesAccess prefs = service.getPreferencesAccess();
        prefs.write("View", new BeanObjectWrapper(view(240)), null);
        prefs.write("View", new BeanObjectWrapper(view(300)), "Docs");
        // Ids and categories match regardless of case: written as View and Docs, they are read
        // back as view, VIEW and docs.
        assertEquals(Integer.valueOf(240), ((DocumentViewInfoBean) prefs.read("view", null).getObject()).getLeftPaneWidth());
        assertEquals(Integer.valueOf(300), ((DocumentViewInfoBean) prefs.read("VIEW", "docs").getObject()).getLeftPaneWidth());

        // delete with an id and a category removes one bean, while delete with only a category
        // removes the whole category, including its folder on disk.
        prefs.delete("View", null);
        assertNull(prefs.read("View", null));
        prefs.delete("Docs");
        assertNull(prefs.read("View", "Docs"));
        File store = new File(tmp.getRoot(), ".businessobjects");
        assertFalse(new File(store, "webi/docs").exists());

        IPreferencesService defaults = new PreferencesFactory().createService();
        // A null service name stores into a preferences folder, one file per id, named in
        // lowercase with a .persistent suffix.
        defaults.start(null);
        defaults.getPreferencesAccess().write("View", new BeanObjectWrapper(view(1)), null);
        assertTrue(new File(store, "preferences/view.persistent").exists());
        // clear removes that whole folder, leaving only the webi service's folder in the store.
        defaults.clear();
        assertFalse(new File(store, "preferences").exists());
        assertEquals("[webi]", Arrays.toString(store.list()));
    }

    @Test
    public void deletesBeansWhoseIdsHaveSpecialCharacters() {
        IPreferencesService service = new PreferencesFactory().createService();
        service.start("webi");
        IPreferencesAccess prefs = service.getPreferencesAccess();
        // Ids and categories containing colons still have to round-trip through the stored names,
        // so that both kinds of delete find them.
        prefs.write("Q1:2024", new BeanObjectWrapper(view(1)), "Docs:2");
        prefs.delete("Q1:2024", "Docs:2");
        assertNull(prefs.read("Q1:2024", "Docs:2"));
        prefs.write("Q1:2024", new BeanObjectWrapper(view(1)), "Docs:2");
        prefs.delete("Docs:2");
        assertNull(prefs.read("Q1:2024", "Docs:2"));
    }

    @Test
    public void checksBeansDownToTheirFieldValues() throws Exception {
        assertTrue(FSHelper.isBean(new BeanObjectWrapper("q1.wid")));
        // Arrays, Vectors and Maps count as beans. A wrapped value is checked down to its
        // contents: a String passes, while a bare Object throws NoJavaBeanObjectException.
        assertTrue(FSHelper.isBean(new int[] { 240 }));
        assertTrue(FSHelper.isBean(new Vector<String>()));
        assertTrue(FSHelper.isBean(new HashMap<String, String>()));
        assertThrows(NoJavaBeanObjectException.class, () -> FSHelper.isBean(new BeanObjectWrapper(new Object())));
    }

    private static DocumentViewInfoBean view(int leftPaneWidth) {
        DocumentViewInfoBean view = new DocumentViewInfoBean();
        view.setLeftPaneWidth(leftPaneWidth);
        return view;
    }
}
