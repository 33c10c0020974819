// Stand-in for the SAP BusinessObjects SDK: a failure to reach a server; the cause is the server's error.
package com.businessobjects.sdk.core.server;

public class CommunicationException extends RuntimeException {
    public CommunicationException(Exception cause) { super(cause); }
}
