// Stand-in for the SAP BusinessObjects SDK: the enterprise session of a platform session, its user's personal folders and its InfoStore.
package com.crystaldecisions.sdk.framework;

import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.standin.Platform;
import com.crystaldecisions.sdk.occa.infostore.InfoStoreImpl;

public class EnterpriseSessionImpl implements IEnterpriseSession {
    private final Platform.Session session;

    public EnterpriseSessionImpl(Platform.Session session) {
        this.session = session;
    }

    public IUserInfo getUserInfo() {
        return kind -> Platform.get().items.personalFolder(session.account, kind);
    }

    public Object getService(String name) {
        Platform.get().session(session.serSession);
        if (!"InfoStore".equals(name)) {
            throw new CoreException("Unknown service " + name);
        }
        return new InfoStoreImpl(session);
    }
}
