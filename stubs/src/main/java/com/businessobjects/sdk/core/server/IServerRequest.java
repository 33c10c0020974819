// Stand-in for the SAP BusinessObjects SDK: a request to a server.
package com.businessobjects.sdk.core.server;

public interface IServerRequest {

}
