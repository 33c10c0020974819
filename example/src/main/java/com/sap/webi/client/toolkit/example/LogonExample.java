/*
 * Builds a login info from deployment, connection, server and credentials, and has a session
 * context manager create a context from it. It then logs on, prints the about infos of the user
 * session and the login, releases the context by the same login info, and frees the manager.
 */
package com.sap.webi.client.toolkit.example;

import com.businessobjects.standin.Platform;
import com.sap.webi.client.toolkit.AboutInfos;
import com.sap.webi.client.toolkit.Connection;
import com.sap.webi.client.toolkit.Deployment;
import com.sap.webi.client.toolkit.LoginInfo;
import com.sap.webi.client.toolkit.LoginKey;
import com.sap.webi.client.toolkit.SessionContext;
import com.sap.webi.client.toolkit.SessionContextManager;

/**
 * Logs on to the stand-in platform as a rich client, prints the about infos and the user, logs off.
 */
public class LogonExample {

    public static void main(String[] args) {
        // the stand-in platform's setup call: a user account (a real platform has its own)
        Platform.get().addAccount("cms.example", "alice", "secret", "secEnterprise");

        // These values repeat the account added above.
        LoginInfo loginInfo = LoginInfo.createEmpty();
        loginInfo.set(LoginKey.DEPLOYMENT, Deployment.RICHCLIENT);
        loginInfo.set(LoginKey.CONNECTION, Connection.ONLINE);
        loginInfo.set(LoginKey.SERVER, "cms.example");
        loginInfo.set(LoginKey.USERNAME, "alice");
        loginInfo.set(LoginKey.USERPASS, "secret");
        loginInfo.set(LoginKey.AUTHENTICATION, "secEnterprise");

        SessionContextManager manager = new SessionContextManager();
        // The context is created from the login info and logged on before its user session is read
        // below.
        SessionContext session = manager.createSessionContext(loginInfo);
        session.logon();

        AboutInfos about = session.getUserSession().getAboutInfos();
        System.out.println("Product: " + about.publicName);
        System.out.println("Version: " + about.version + " - " + about.patches);
        System.out.println("Copyright: " + about.copyright_text);
        // USERCUID is never set above, so this prints what the login info holds under that key
        // after logon.
        System.out.println("User: " + loginInfo.get(LoginKey.USERNAME) + " (" + loginInfo.get(LoginKey.USERCUID) + ") on "
                + loginInfo.get(LoginKey.SERVER));

        // Release is keyed by the same login info object that created the context, and the manager
        // is freed last.
        manager.releaseSessionContext(loginInfo);
        manager.free();
    }
}
