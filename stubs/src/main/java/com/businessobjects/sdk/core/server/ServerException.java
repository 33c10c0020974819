// Stand-in for the SAP BusinessObjects SDK: an error the report engine answers, e.g. a formula it cannot parse: where (position, length) in the text.
package com.businessobjects.sdk.core.server;

public class ServerException extends RuntimeException {
    private final int position, length;

    public ServerException(String message, int position, int length) {
        super(message);
        this.position = position;
        this.length = length;
    }

    public int getPosition() { return position; }
    public int getLength() { return length; }
}
