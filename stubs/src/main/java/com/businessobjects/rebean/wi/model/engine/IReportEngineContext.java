// Stand-in for the SAP BusinessObjects SDK: the report engine side of a context: its user facade server.
package com.businessobjects.rebean.wi.model.engine;

import com.businessobjects.sdk.core.server.IServer;

public interface IReportEngineContext {
    IServer getUserFacade();
}
