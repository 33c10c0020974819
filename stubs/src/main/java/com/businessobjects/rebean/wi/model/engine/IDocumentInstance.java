// Stand-in for the SAP BusinessObjects SDK: an open Web Intelligence document (see DocumentInstanceImpl).
package com.businessobjects.rebean.wi.model.engine;

import java.util.Collection;

public interface IDocumentInstance {
    Collection<String> getSecuredCommands();
}
