// Stand-in for the SAP BusinessObjects SDK: IReportEngineContext (declaration only).
package com.businessobjects.rebean.wi.model.engine;

import com.businessobjects.sdk.core.server.IServer;

public interface IReportEngineContext {
    IServer getUserFacade();
}
