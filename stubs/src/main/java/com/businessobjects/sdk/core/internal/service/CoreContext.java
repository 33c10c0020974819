// Stand-in for the SAP BusinessObjects SDK: the sub-contexts of a context (the report engine context is the context itself).
package com.businessobjects.sdk.core.internal.service;

import com.businessobjects.rebean.wi.model.engine.IReportEngineContext;
import com.businessobjects.sdk.core.context.IContext;

public class CoreContext {
    public static Object getSubContext(IContext context, Class<IReportEngineContext> type) { return context.getAdapter(type); }
}
