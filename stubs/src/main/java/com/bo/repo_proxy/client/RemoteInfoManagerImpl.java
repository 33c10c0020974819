// Stand-in for the SAP BusinessObjects SDK: the remote information a rich client is launched with: a platform session's serialized session as the launch blob, a document id (-1 for none), and the session's authentication as the last authentication mode.
package com.bo.repo_proxy.client;

import com.businessobjects.standin.Platform.Session;
import java.nio.charset.StandardCharsets;

public class RemoteInfoManagerImpl implements RemoteInfoManager {
    private final Session session;
    private final int documentId;

    public RemoteInfoManagerImpl(Session session, int documentId) { this.session = session; this.documentId = documentId; }
    public byte[] getBlob() { return session.serSession.getBytes(StandardCharsets.UTF_8); }
    public int getDocumentId() { return documentId; }
    public String property(String section, String key) {
        return section.equals("HTTPSessionConfiguration") && key.equals("connection.common.last_authmode") ? session.account.authentication : null;
    }
}
