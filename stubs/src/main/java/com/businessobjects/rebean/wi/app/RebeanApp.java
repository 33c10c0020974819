// Stand-in for the SAP BusinessObjects SDK: the facades of a document; its viewing facade gives a report's navigation state.
package com.businessobjects.rebean.wi.app;

import com.businessobjects.rebean.wi.model.engine.DocumentInstanceImpl;
import com.businessobjects.rebean.wi.model.engine.IDocumentInstance;
import com.businessobjects.sdk.core.context.IContext;

public class RebeanApp {
    private final DocumentInstanceImpl document;

    public RebeanApp(IContext context, IDocumentInstance document) { this.document = (DocumentInstanceImpl) document; }

    public Object get(Class<ViewingFacade> type) {
        return (ViewingFacade) rid -> document.structure.report(rid).navigation;
    }
}
