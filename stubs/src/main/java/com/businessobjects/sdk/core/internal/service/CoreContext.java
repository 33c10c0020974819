// Stand-in for the SAP BusinessObjects SDK: CoreContext, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.sdk.core.internal.service;

import com.businessobjects.rebean.wi.model.engine.IReportEngineContext;
import com.businessobjects.sdk.core.context.IContext;

public class CoreContext {
    public static Object getSubContext(IContext a0, Class<IReportEngineContext> a1) { throw new UnsupportedOperationException(); }
}
