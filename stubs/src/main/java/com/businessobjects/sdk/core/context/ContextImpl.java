// Stand-in for the SAP BusinessObjects SDK: the context of a platform session; it is also its report engine context.
package com.businessobjects.sdk.core.context;

import com.businessobjects.rebean.wi.model.engine.IReportEngineContext;
import com.businessobjects.sdk.core.CoreException;
import com.businessobjects.sdk.core.server.IServer;
import com.businessobjects.sdk.core.server.ServerImpl;
import com.businessobjects.standin.Platform;
import com.businessobjects.standin.Platform.Session;
import java.util.Map;

public class ContextImpl implements IContext, IReportEngineContext {
    public final Map<String, Object> params;
    private final Session session;
    private boolean destroyed;

    ContextImpl(Session session, Map<String, Object> params) { this.session = session; this.params = params; }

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
