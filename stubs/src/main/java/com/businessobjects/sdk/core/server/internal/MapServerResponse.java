// Stand-in for the SAP BusinessObjects SDK: a server answer as a flat map of attributes, with a status code.
package com.businessobjects.sdk.core.server.internal;

import com.businessobjects.sdk.core.server.IServerResponse;
import java.util.Map;

public class MapServerResponse implements IServerResponse {
    public interface TechnicalResponse { Status getStatus(); }
    public interface Status { int getCode(); }
    private final Map<String, String> attributes;
    private final int code;

    public MapServerResponse(Map<String, String> attributes, int code) { this.attributes = attributes; this.code = code; }
    public Map<String, String> getAttributes() { return attributes; }
    public TechnicalResponse getTechnicalResponse() { return () -> () -> code; }
}
