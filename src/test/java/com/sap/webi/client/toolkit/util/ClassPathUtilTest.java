package com.sap.webi.client.toolkit.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassPathUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void parsesArgumentsAndExtendsClassLoaders() throws Exception {
        // parseArgs is expected to publish each "-key value" pair, and a bare "-key" flag, as
        // system properties, and to store "-document" under "remoteinfo".
        Arguments.parseArgs(new String[] { "-wt.name", "sales", "-wt.flag", "-document", "a.zabo_wi" });
        assertEquals("sales", Arguments.getArgumentKey("wt.name", null));
        assertTrue(Arguments.isArgumentKey("wt.flag", false));
        assertEquals("a.zabo_wi", System.getProperty("remoteinfo"));
        // These are system properties, so they are cleared to keep them from leaking into other
        // tests in the same JVM.
        for (String key : new String[] { "wt.name", "wt.flag", "remoteinfo" }) {
            System.clearProperty(key);
        }

        URL classes = UnitSystem.class.getProtectionDomain().getCodeSource().getLocation();
        // A null parent makes this loader see only the compiled classes. Its UnitSystem is
        // therefore a separate class, and only this loader gets extended.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { classes }, null)) {
            Class<?> loaded = loader.loadClass(UnitSystem.class.getName());
            assertNull(loader.getResource("probe.txt"));
            tmp.newFile("probe.txt");
            ClassPathUtil.addURL(loaded, tmp.getRoot().toURI().toURL());
            assertNotNull(loader.getResource("probe.txt"));
            // Two entries: the classes location plus the added temporary folder.
            assertEquals(2, ClassPathUtil.getClassPathUrls(loaded).length);
        }

        // Only a listed prefix followed by an underscore and a locale may match. "cvom.jar" has no
        // locale, and "other" is not listed.
        for (String name : new String[] { "webi_client_toolkit_fr.jar", "cvom_de_CH.jar", "cvom.jar", "other_fr.jar" }) {
            tmp.newFile(name);
        }
        String[] found = tmp.getRoot().list(new ClassPathUtil.MessageJarNameFilter(new String[] { "webi_client_toolkit", "cvom" }));
        // File.list gives no order, so the result is sorted before comparing.
        Arrays.sort(found);
        assertArrayEquals(new String[] { "cvom_de_CH.jar", "webi_client_toolkit_fr.jar" }, found);
    }

    @Test
    public void extendsTheLibraryPathWithAFolderWhoseNameHasASpace() throws Exception {
        String libraryPath = System.getProperty("java.library.path");
        // The space checks that the URL's "%20" is decoded back to a plain file path before it is
        // appended.
        File libs = tmp.newFolder("native libs");
        try {
            ClassPathUtil.addLibraryPath(libs.toURI().toURL());
        } catch (NoSuchFieldException e) {
            // this JVM keeps no ClassLoader.sys_paths to reset
        }
        // The property must be extended even when the sys_paths reset was skipped.
        try {
            assertTrue(System.getProperty("java.library.path").endsWith(File.pathSeparator + libs.getAbsolutePath()));
        } finally {
            // Restored so later tests see the original native library path.
            System.setProperty("java.library.path", libraryPath);
        }
    }
}
