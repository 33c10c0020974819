// Stand-in for the SAP BusinessObjects SDK: a failure to reach a server (never thrown here: the platform is in memory).
package com.businessobjects.sdk.core.server;

public class CommunicationException extends RuntimeException {
}
