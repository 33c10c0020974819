// Stand-in for the SAP BusinessObjects SDK: the context of a platform session; it is also its report engine context.
package com.businessobjects.sdk.core.context;

import com.businessobjects.rebean.wi.model.engine.IReportEngineContext;
import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.sdk.core.server.IServer;
import com.businessobjects.sdk.core.server.ServerImpl;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Platform.Session;

public class ContextImpl implements IContext, IReportEngineContext {
    private final Session session;
    private boolean destroyed;

    ContextImpl(Session session) { this.session = session; }

    /** The open platform session of this context. */
    public Session session() {
        if (destroyed) {
            throw new CoreException("Context destroyed");
        }
        return Platform.get().session(session.serSession);
    }

    public Object getAdapter(Class<?> type) { return type.isInstance(this) ? this : null; }
    public IServer getUserFacade() { return new ServerImpl(session()); }
    public void destroy() { destroyed = true; }
}
