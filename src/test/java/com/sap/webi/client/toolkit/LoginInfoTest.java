/*
 * Round-trips a LoginInfo built from properties through a copy and the file-based preferences
 * service. Each listed login key must come back unchanged, while the restored info gets an id of
 * its own.
 */
package com.sap.webi.client.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.sap.webi.client.toolkit.preferences.IFSServiceInfo;
import com.sap.webi.client.toolkit.preferences.FSHelper;
import com.sap.webi.client.toolkit.preferences.IPreferencesService;
import com.sap.webi.client.toolkit.preferences.PreferencesFactory;

import java.io.File;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoginInfoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void propertiesCopyAndPreferencesGiveTheSameLogin() {
        Properties prop = new Properties();
        prop.setProperty(LoginKey.DEPLOYMENT.getValue(), "richclient");
        prop.setProperty(LoginKey.CONNECTION.getValue(), "ONLINE");
        prop.setProperty(LoginKey.USERNAME.getValue(), "alice");
        prop.setProperty(LoginKey.SERVER.getValue(), "cms1");
        prop.setProperty(LoginKey.PORT.getValue(), "6400");
        prop.setProperty(LoginKey.AUTHENTICATION.getValue(), "secEnterprise");
        prop.setProperty(LoginKey.CLUSTERNAME.getValue(), "@cms1");
        LoginInfo info = LoginInfo.createFromProperties(prop);
        // The locale is not among the properties and is set afterwards; it must still survive the
        // round trip.
        info.set(LoginKey.LOCALE, "fr_FR");
        String dir = tmp.getRoot().getPath() + File.separator;
        // Points the preferences file system at the temporary folder, with one subfolder per
        // preference name and an xml extension, so nothing is written outside it.
        FSHelper.setFSServiceInfo(new IFSServiceInfo() {
            public String getUserHomePathExtension() { return ""; }
            public String getPreferencesDirectory() { return "default"; }
            public String getPreferencesPath(String name) { return dir + name + File.separator; }
            public String getPreferencesExtension() { return ".xml"; }
        });
        IPreferencesService service = new PreferencesFactory().createService();
        service.start("login");

        // The copy is saved, not the original, and the info is read back through the same
        // preferences access.
        LoginInfo.saveToPreferences(service.getPreferencesAccess(), info.createCopy());
        LoginInfo restored = LoginInfo.createFromPreferences(service.getPreferencesAccess());

        for (LoginKey key : new LoginKey[] { LoginKey.DEPLOYMENT, LoginKey.USERNAME, LoginKey.SERVER, LoginKey.PORT,
                LoginKey.AUTHENTICATION, LoginKey.LOCALE, LoginKey.CONNECTION, LoginKey.CLUSTERNAME }) {
            // Each key must be present and equal to its original value; the restored id must be
            // non-null and differ from the original's.
            assertNotNull(key.name(), restored.get(key));
            assertEquals(key.name(), info.get(key), restored.get(key));
        }
        assertNotNull(restored.getId());
        assertNotEquals(info.getId(), restored.getId());
        // createWithSerializedSession stores the deployment it is given under the DEPLOYMENT key.
        assertEquals(Deployment.DHTML, LoginInfo.createWithSerializedSession(Deployment.DHTML, "s").get(LoginKey.DEPLOYMENT));
    }
}
