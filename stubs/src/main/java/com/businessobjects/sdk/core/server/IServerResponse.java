// Stand-in for the SAP BusinessObjects SDK: a server's answer.
package com.businessobjects.sdk.core.server;

public interface IServerResponse {

}
