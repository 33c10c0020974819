// Stand-in for the SAP BusinessObjects SDK: the user facade of a session on the in-memory platform: answers each request class with the keys the toolkit reads (the repository's through RepositoryRequests).
package com.businessobjects.sdk.core.server;

import com.businessobjects.rebean.wi.server.user.requests.AboutInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.ChangePasswordRequest;
import com.businessobjects.rebean.wi.server.user.requests.ChangePreferredViewingLocaleRequest;
import com.businessobjects.rebean.wi.server.user.requests.CheckLicenseRequest;
import com.businessobjects.rebean.wi.server.user.requests.SetSystemDefaultInfoRequest;
import com.businessobjects.rebean.wi.server.user.requests.SystemDefaultInfoRequest;
import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.sdk.core.server.internal.MapServerResponse;
import com.businessobjects.sdk.core.server.internal.requests.CloneSessionRequest;
import com.businessobjects.sdk.core.server.internal.requests.CloseSessionRequest;
import com.businessobjects.sdk.core.server.internal.requests.CreateSessionRequest;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Platform.Session;
import com.businessobjects.standin.RepositoryRequests;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ServerImpl implements IServer {
    private final Platform platform = Platform.get();
    private Session session;

    public ServerImpl() {}
    public ServerImpl(Session session) { this.session = session; }

    public void init(Map<String, Object> options) {}

    public IServerResponse process(IServerRequest request) {
        Map<String, String> a = new HashMap<>();
        if (request instanceof CreateSessionRequest r) {
            session = platform.logon(r.server, r.user, r.password, r.authentication);
            if (r.cacheDir != null && !platform.repoAccess(r.cacheDir).contains(r.server)) {
                platform.repoAccess(r.cacheDir).add(r.server);
            }
            sessionInfo(a);
        } else if (request instanceof CloneSessionRequest r) {
            session = platform.open(platform.session(r.blob).account);
            sessionInfo(a);
        } else if (request instanceof CloseSessionRequest r) {
            platform.close(platform.session(r.serSession));
        } else if (request instanceof ChangePasswordRequest r) {
            platform.changePassword(open(), r.oldPassword, r.newPassword);
        } else if (request instanceof ChangePreferredViewingLocaleRequest r) {
            open().account.settings.put("DOCUMENT_WIUserContentLocale", r.pvl);
        } else if (request instanceof CheckLicenseRequest) {
            a.put("LicenseInfo.productEnable", "0");
        } else if (request instanceof AboutInfoRequest r) {
            platform.about(r.locale).forEach((k, v) -> a.put("AboutInfo.ABOUT_" + k, v));
        } else if (request instanceof SetSystemDefaultInfoRequest r) {
            platform.systemDefaults.put("userDocsPath", r.documentsPath);
            platform.systemDefaults.put("universesPath", r.universesPath);
        } else if (request instanceof SystemDefaultInfoRequest) {
            a.put("SystemDefaultInfo.connectionCachePath", platform.home + "/cache");
            a.put("SystemDefaultInfo.userDocsPath", platform.systemPath("userDocsPath", "documents"));
            a.put("SystemDefaultInfo.universesPath", platform.systemPath("universesPath", "universes"));
            a.put("SystemDefaultInfo.htmlHelpPath", platform.home + "/help");
            a.put("SystemDefaultInfo.formattingLocale", Locale.getDefault().toString());
            a.put("SystemDefaultInfo.installedLanguages[].length", "1");
            a.put("SystemDefaultInfo.installedLanguages[0].key", Locale.getDefault().getLanguage());
        } else {
            return new MapServerResponse(a, RepositoryRequests.answer(request, open().account, a));
        }
        return new MapServerResponse(a, 0);
    }

    private Session open() {
        if (session == null) {
            throw new CoreException("No session");
        }
        return platform.session(session.serSession);
    }

    private void sessionInfo(Map<String, String> a) {
        String server = session.account.server == null ? "" : session.account.server;
        a.put("SessionInfo.serSession", session.serSession);
        a.put("SessionInfo.defaultToken", session.logonToken);
        a.put("SessionInfo.domain", server);
        a.put("SessionInfo.userName", session.account.name);
        a.put("SessionInfo.configName", server);
        a.put("SessionInfo.clusterName", "@" + server);
        a.put("SessionInfo.userCuid", session.account.cuid);
        a.put("SessionInfo.canChangePassword", String.valueOf(session.account.server != null));
        a.put("SessionInfo.mustChangePassword", "false");
    }
}
