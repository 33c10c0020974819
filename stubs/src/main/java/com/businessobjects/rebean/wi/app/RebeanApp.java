// Stand-in for the SAP BusinessObjects SDK: RebeanApp, declared for the toolkit's calls; no behaviour yet.
package com.businessobjects.rebean.wi.app;

import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;

public class RebeanApp {
    public RebeanApp(IContext a0, IDocumentInstance a1) {}
    public Object get(Class<ViewingFacade> a0) { throw new UnsupportedOperationException(); }
}
