/*
 * Exercises logon and session management against the Platform singleton: one engine per
 * deployment, finding session contexts by login info or by serialized session, rich-client logon
 * and logoff, logon through remote info or a web serialized session, user session services, about
 * information and platform information. The logon helper adds an account and logs a rich client
 * on; DocumentsTest reuses it. The manager is freed after every test, and tests that create extra
 * managers free those themselves.
 */
package com.sap.webi.client.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bo.repo_proxy.client.RemoteInfoManagerImpl;
import com.bo.repo_proxy.client.RepoAccessInfo;
import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.standin.Platform;
import com.sap.webi.client.toolkit.exception.WIException;
import com.sap.webi.client.toolkit.exception.WIExceptionFactory;
import com.sap.webi.client.toolkit.usersession.IUserSession;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class SessionContextTest {
    private final SessionContextManager manager = new SessionContextManager();

    @After
    public void free() {
        manager.free();
    }

    /**
     * Builds an online rich-client LoginInfo with enterprise authentication; the password can be
     * null when the info is used only for matching.
     */
    private static LoginInfo richClient(String server, String user, String password) {
        LoginInfo info = LoginInfo.createEmpty();
        info.set(LoginKey.DEPLOYMENT, Deployment.RICHCLIENT);
        info.set(LoginKey.CONNECTION, Connection.ONLINE);
        info.set(LoginKey.SERVER, server);
        info.set(LoginKey.USERNAME, user);
        info.set(LoginKey.USERPASS, password);
        info.set(LoginKey.AUTHENTICATION, "secEnterprise");
        return info;
    }

    /** Logs a rich client on to the stand-in platform with a new enterprise account (password "pw") of that server and user. */
    public static SessionContext logon(SessionContextManager manager, String server, String user) {
        // The account is added before logon so that the server, user and password match one the
        // platform knows.
        Platform.get().addAccount(server, user, "pw", "secEnterprise");
        SessionContext ctx = manager.createSessionContext(richClient(server, user, "pw"));
        ctx.logon();
        return ctx;
    }

    @Test
    public void engineForEachDeployment() {
        // For every deployment, the factory returns the same engine for the same info until that
        // engine is freed; the engine class name contains the deployment name (RC for the rich
        // client), and the engine must accept a start after a stop.
        for (Deployment deployment : Deployment.values()) {
            LoginInfo info = LoginInfo.createWithSerializedSession(deployment, "s");
            IWebIEngine engine = WebIEngineFactory.getWebIEngine(info);
            assertSame(engine, WebIEngineFactory.getWebIEngine(info));
            assertTrue(engine.getClass().getSimpleName().contains(deployment == Deployment.RICHCLIENT ? "RC" : deployment.name()));
            engine.start();
            engine.stop();
            engine.start();
            if (deployment == Deployment.RICHCLIENT) {
                assertNotNull(SessionContext.getSessionContext(info, engine).getAuthInfo());
            }
            engine.free();
            assertNotSame(engine, WebIEngineFactory.getWebIEngine(info));
        }
        try {
            // Empty login info carries no deployment, so the factory throws the shared
            // DEPLOYMENTNOTSUPPORTED exception instance.
            WebIEngineFactory.getWebIEngine(LoginInfo.createEmpty());
            fail();
        } catch (WIException e) {
            assertSame(WIExceptionFactory.DEPLOYMENTNOTSUPPORTED, e);
        }
    }

    @Test
    public void sessionContextsAreFoundByLoginAndBySerializedSession() {
        SessionContext ctx = logon(manager, "cms3", "carol");
        LoginInfo info = ctx.getLoginInfo();
        String ser = info.getString(LoginKey.SERIALIZEDSESSION);

        assertSame(ctx, manager.getSessionContext(info));
        // Matching ignores the case of the server and user names and needs no password.
        assertSame(ctx, manager.matchSessionContext(richClient("CMS3", "Carol", null), false));
        // A serialized session finds a context only under its own deployment; under DHTML, the
        // same session gives null.
        assertSame(ctx, manager.matchSessionContext(Deployment.RICHCLIENT, ser, false));
        assertNull(manager.matchSessionContext(Deployment.DHTML, ser, false));
        assertEquals(Collections.singletonList(ctx), manager.getSessionContextIfAlreadyConnected("cms3"));

        ctx.addContextValue("colour", "blue");
        assertEquals("blue", ctx.getContextValue("colour", String.class));

        // Releasing the context removes it both from the lookup by id and from the list of
        // contexts connected to that server.
        manager.releaseSessionContext(info);
        assertNull(manager.getSessionContext(info.getId()));
        assertTrue(manager.getSessionContextIfAlreadyConnected("cms3").isEmpty());
    }

    @Test
    public void richClientLogonAndLogoff() {
        Platform.Account account = Platform.get().addAccount("cms4", "bob", "secret", "secEnterprise");
        try {
            // A wrong password must make logon throw a WIException.
            manager.createSessionContext(richClient("cms4", "bob", "wrong")).logon();
            fail();
        } catch (WIException e) {
            // wrong password
        }
        LoginInfo info = richClient("cms4", "bob", "secret");
        SessionContext ctx = manager.createSessionContext(info);
        ctx.logon();
        String ser = info.getString(LoginKey.SERIALIZEDSESSION);
        // After logon, the serialized session and the logon token lead to the same platform
        // session, and the user CUID, a core context and security info allowing a password change
        // are filled in.
        assertSame(Platform.get().session(ser), Platform.get().session(info.getString(LoginKey.LOGONTOKEN)));
        assertEquals("bob", info.get(LoginKey.USERNAME));
        assertEquals(account.cuid, info.get(LoginKey.USERCUID));
        assertNotNull(info.getCoreContext());
        assertTrue(((SecurityInfo) info.get(LoginKey.SECURITYINFO)).canChangePassword);

        // Logoff marks the context as not logged and closes the session on the platform, so
        // looking the session up afterwards throws a CoreException.
        ctx.logoff();
        assertFalse(ctx.isLogged());
        try {
            Platform.get().session(ser);
            fail();
        } catch (CoreException e) {
            // closed on the platform
        }
    }

    @Test
    public void richClientLaunchedWithRemoteInfo() {
        Platform.get().addAccount("cms8", "gil", "pw", "secLDAP");
        LoginInfo info = LoginInfo.createEmpty();
        info.set(LoginKey.DEPLOYMENT, Deployment.RICHCLIENT);
        info.set(LoginKey.CONNECTION, Connection.ONLINE);
        // The remote info holds a platform session and document id 42; logon fills the user name,
        // authentication and document id from it, none of which were set on the info.
        info.set(LoginKey.REMOTEINFO, new RemoteInfoManagerImpl(Platform.get().logon("cms8", "gil", "pw", "secLDAP"), 42));
        manager.createSessionContext(info).logonWithSerializedSession();
        assertEquals("gil", info.get(LoginKey.USERNAME));
        assertEquals("secLDAP", info.get(LoginKey.AUTHENTICATION));
        assertEquals(42, info.get(LoginKey.DOCUMENTID));
        assertNotNull(Platform.get().session(info.getString(LoginKey.SERIALIZEDSESSION)));
    }

    @Test
    public void workgroupAndWebApplicationLogon() {
        // Stand-alone login info logs on without any account being added first.
        LoginInfo standalone = LoginInfo.createStandAloneLoginInfo();
        manager.createSessionContext(standalone).logon();
        assertNotNull(Platform.get().session(standalone.getString(LoginKey.SERIALIZEDSESSION)));

        Platform.get().addAccount("web5", "dan", "pw", "secLDAP");
        // DHTML and JRP contexts are matched from a serialized session with creation allowed and
        // then log on with it; each has its own manager, freed at the end of the loop.
        for (Deployment deployment : new Deployment[] { Deployment.DHTML, Deployment.JRP }) {
            SessionContextManager web = new SessionContextManager();
            String ser = Platform.get().logon("web5", "dan", "pw", "secLDAP").serSession;
            SessionContext ctx = web.matchSessionContext(deployment, ser, true);
            ctx.logonWithSerializedSession();
            assertTrue(ctx.isLogged());
            assertNotNull(ctx.getLoginInfo().getCoreContext());
            assertNotNull(ctx.getLoginInfo().get(LoginKey.SECURITYINFO));
            web.free();
        }
        try {
            // An unknown serialized session makes logon fail with a CoreException.
            new SessionContextManager().matchSessionContext(Deployment.DHTML, "unknown", true).logonWithSerializedSession();
            fail();
        } catch (CoreException e) {
            // the platform knows no such session
        }
    }

    @Test
    public void userSessionServices() {
        SessionContext ctx = logon(manager, "cms6", "eve");
        IUserSession session = ctx.getUserSession();

        // The about infos carry the platform's product name and version; the paths given to
        // setPathes come back from the system default info, and the cache path equals the
        // connection cache path.
        assertEquals(Platform.get().productName, session.getAboutInfos().publicName);
        assertEquals(Platform.get().version, session.getAboutInfos().version);
        session.setPathes("/docs6", "/universes6");
        assertEquals("/docs6", session.getSystemDefaultInfo().getUserDocsPath());
        assertEquals("/universes6", session.getSystemDefaultInfo().getUniversesPath());
        assertEquals(session.getSystemDefaultInfo().getConnectionCachePath(), session.getCachePath());

        Map<String, String> user = Collections.singletonMap("colour", "blue");
        // The saved setting persists, so a later save with null maps still returns colour blue.
        assertEquals("blue", session.saveSettings(null, user).getSettings().get("colour"));
        assertEquals("blue", ctx.getUserSession().saveSettings(null, null).getSettings().get("colour"));

        // checkLicense rejects an arbitrary key.
        assertFalse(session.checkLicense("ANY-KEY"));

        try {
            // changePassword checks the old password first; after a successful change, a new
            // rich-client logon with the new password succeeds.
            session.changePassword("bad", "new");
            fail();
        } catch (WIException e) {
            // the old password is checked
        }
        session.changePassword("pw", "new");
        manager.createSessionContext(richClient("cms6", "eve", "new")).logon();
    }

    @Test
    public void aboutInfosComeFromTheProductInformation() {
        AboutInfos about = logon(manager, "cms9", "hal").getUserSession().getAboutInfos();
        assertEquals(Platform.get().initialAuthor, about.BO_InitialAuthor);
        assertEquals(Platform.get().patents, about.patentNumbers);
        assertEquals(Platform.get().thirdParty, about.acknowlegement_text);
        assertTrue(about.acknowlegement_title.contains(Platform.get().productName));
        assertTrue(about.copyright_Desktop_products.contains(Platform.get().vendor));
    }

    @Test
    public void platformInformation() {
        Platform.get().addAccount("cms7", "fay", "pw", "secWinAD");
        LoginInfo info = richClient("cms7", "fay", "pw");
        info.set(LoginKey.AUTHENTICATION, "secWinAD");
        SessionContext ctx = manager.createSessionContext(info);
        ctx.logon();

        // With secWinAD authentication, the auth info lists that method, and the system info has a
        // RepoAccessInfo entry for the cms7 server.
        assertTrue(ctx.getAuthInfo().contains("secWinAD"));
        List<?> entries = ctx.getSystemInfo();
        assertTrue(entries.stream().anyMatch(e -> "cms7".equals(((RepoAccessInfo) e).server)));
    }
}
