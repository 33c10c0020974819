// Stand-in for the SAP BusinessObjects SDK: the enterprise session of a platform session, its user's personal folders and its InfoStore.
package com.crystaldecisions.sdk.framework;

import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Repository;
import com.crystaldecisions.sdk.occa.infostore.InfoStoreImpl;

import java.util.List;

public class EnterpriseSessionImpl implements IEnterpriseSession {
    /** The personal folders' kinds, by folder type less one (personal 1, inbox 2). */
    private static final List<String> PERSONAL_FOLDERS = List.of("FavoritesFolder", "Inbox");

    private final Platform.Session session;

    public EnterpriseSessionImpl(Platform.Session session) {
        this.session = session;
    }

    public IUserInfo getUserInfo() {
        return kind -> {
            if (!PERSONAL_FOLDERS.contains(kind)) {
                throw new CoreException("No personal folder of kind " + kind);
            }
            return Platform.get().repository.root(Repository.Kind.FOLDER, PERSONAL_FOLDERS.indexOf(kind) + 1, session.account).id;
        };
    }

    public Object getService(String name) {
        Platform.get().session(session.serSession);
        if (!"InfoStore".equals(name)) {
            throw new CoreException("Unknown service " + name);
        }
        return new InfoStoreImpl(getUserInfo().getPersonalObjectID("FavoritesFolder"));
    }
}
