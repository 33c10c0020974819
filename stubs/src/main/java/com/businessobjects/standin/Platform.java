// Stand-in for the SAP BusinessObjects SDK: the one in-memory BI platform (accounts, sessions, repository, storage tokens) every stand-in server and service reads and writes.
package com.businessobjects.standin;

import com.businessobjects.rebean.wi.model.reportspec.customelement.CustomElementServerImpl;
import com.businessobjects.rebean.wi.model.reportspec.visualization.VisualizationTypeImpl;
import com.businessobjects.sdk.core.CoreException;
import com.crystaldecisions.sdk.framework.EnterpriseSessionImpl;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.sap.sl.repository.item.BusinessVariantItemImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

/**
 * Setup calls for tests and examples: {@link #addAccount} creates a user account, {@link #logon} plays the
 * logon a web application makes on its own and gives the session (its serialized session and logon token).
 */
public final class Platform {
    private static final Platform PLATFORM = new Platform();

    public String productName = "SAP BusinessObjects Web Intelligence (stand-in)";
    public String version = "14.3";
    /** The rest of the product information its about texts show: vendor, initial author, patent numbers, third-party components. */
    public String vendor = "SAP SE", initialAuthor = "Business Objects", patents = "none", thirdParty = "org.json, Eclipse EMF";
    public String home = System.getProperty("java.io.tmpdir") + "/webi-standin";
    public final Map<String, String> appSettings = new ConcurrentHashMap<>();
    /** The client installation's settings: userDocsPath, universesPath. */
    public final Map<String, String> systemDefaults = new ConcurrentHashMap<>();
    public final Repository repository = new Repository();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, List<String>> repoAccess = new ConcurrentHashMap<>();
    /** Storage tokens: snapshots of documents' states (serialized DocumentInstanceImpl). */
    public final Map<String, byte[]> storageTokens = new ConcurrentHashMap<>();
    /** How many members a list of values hands out at once. */
    public int lovBatchSize = 1000;
    /** The BI variants (answers to a document's prompts stored under a name). */
    public final List<BusinessVariantItemImpl> variants = new CopyOnWriteArrayList<>();
    /** The custom element servers the platform declares (see addCustomElementServer). */
    public final List<CustomElementServerImpl> customElementServers = new CopyOnWriteArrayList<>();

    public static class Account {
        public final String server, name, authentication, cuid = "U" + UUID.randomUUID();
        public final Map<String, String> settings = new ConcurrentHashMap<>();
        public final List<String> securedCommands = new ArrayList<>();
        String password;

        Account(String server, String name, String password, String authentication) {
            this.server = server; this.name = name; this.password = password; this.authentication = authentication;
        }
    }

    public static class Session {
        public final Account account;
        public final String serSession = "SER" + UUID.randomUUID(), logonToken = "TOK" + UUID.randomUUID();

        Session(Account account) { this.account = account; }
    }

    private Platform() {}

    public static Platform get() { return PLATFORM; }

    public Account addAccount(String server, String user, String password, String authentication) {
        Account account = new Account(server, user, password, authentication);
        accounts.put(key(server, user), account);
        return account;
    }

    /** Opens a session of an account; a null server opens a standalone (workgroup) session. */
    public Session logon(String server, String user, String password, String authentication) {
        Account account = server == null ? new Account(null, "", null, "") : accounts.get(key(server, user));
        if (account == null || (server != null && !(account.password.equals(password) && account.authentication.equalsIgnoreCase(authentication)))) {
            throw new CoreException("Invalid logon for " + user + "@" + server);
        }
        return open(account);
    }

    /** Opens another session of the account. */
    public Session open(Account account) {
        Session session = new Session(account);
        sessions.put(session.serSession, session);
        sessions.put(session.logonToken, session);
        return session;
    }

    /** The open session of a serialized session or logon token. */
    public Session session(String serSessionOrToken) {
        Session session = serSessionOrToken == null ? null : sessions.get(serSessionOrToken);
        if (session == null) {
            throw new CoreException("Unknown or closed session");
        }
        return session;
    }

    public void close(Session session) {
        sessions.remove(session.serSession);
        sessions.remove(session.logonToken);
    }

    public void changePassword(Session session, String oldPassword, String newPassword) {
        if (!session.account.password.equals(oldPassword)) {
            throw new CoreException("Wrong password");
        }
        session.account.password = newPassword;
    }

    /** The product's about texts in a locale, each under the name the about request answers it with. */
    public Map<String, String> about(Locale locale) {
        String copyright = "Copyright " + vendor + ": " + productName + " " + version;
        return Map.of("PublicName", productName, "COPYRIGHT_Text", copyright + " (" + locale.getDisplayName(locale) + ")",
                "COPYRIGHT_Desktop_products", copyright + " desktop", "BO_InitialAuthor", initialAuthor, "Patentnumbers", patents,
                "acknowlegement_title", productName + " acknowledgements", "acknowlegement_text", thirdParty);
    }

    /** A client installation's folder: its setting (userDocsPath, universesPath) or that folder under home. */
    public String systemPath(String key, String folder) {
        return systemDefaults.getOrDefault(key, home + "/" + folder);
    }

    /** The authentication plug-ins of the accounts. */
    public List<String> authentications() {
        return accounts.values().stream().map(a -> a.authentication).distinct().sorted().toList();
    }

    /** The servers logged on to from a connection cache folder. */
    public List<String> repoAccess(String cachePath) {
        return repoAccess.computeIfAbsent(cachePath, p -> new ArrayList<>());
    }

    /** Setup call: the enterprise session a web application hands in for its logged-on user's session. */
    public IEnterpriseSession enterpriseSession(Session session) {
        return new EnterpriseSessionImpl(session);
    }

    /** Setup call: declares a custom element server (name may be null) serving visualization types of those ids, each fed any dimensions and measures. */
    public CustomElementServerImpl addCustomElementServer(String id, String name, String... types) {
        CustomElementServerImpl server = new CustomElementServerImpl(id, name,
                Stream.of(types).map(t -> VisualizationTypeImpl.of(t, name, "dimensions:D* measures:M*")).toList());
        customElementServers.add(server);
        return server;
    }

    /** Stores a WebI document of an owner in a repository folder under a name; a document of that name there is replaced only when asked. */
    public synchronized Repository.Item storeDocument(int folderId, String name, String owner, byte[] content, boolean replace) {
        Repository.Item folder = repository.get(folderId);
        Repository.Item doc = repository.children(folder, Repository.Kind.WEBI).stream().filter(d -> d.name.equals(name)).findFirst().orElse(null);
        if (doc != null && !replace) {
            throw new CoreException("A document named " + name + " already exists in folder " + folderId);
        }
        if (doc == null) {
            doc = repository.add(Repository.Kind.WEBI, 0, folder, name);
            doc.owner = owner;
        }
        doc.content = content;
        doc.size = content.length;
        doc.updated = (int) (System.currentTimeMillis() / 1000);
        return doc;
    }

    private static String key(String server, String user) {
        return server.toLowerCase() + "/" + user.toLowerCase();
    }
}
