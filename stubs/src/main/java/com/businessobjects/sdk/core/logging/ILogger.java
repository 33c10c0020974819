// Stand-in for the SAP BusinessObjects SDK: a logger, here over java.util.logging.
package com.businessobjects.sdk.core.logging;

public interface ILogger {

    boolean isEnabled(Level level);

    void log(Level level, String message);

    void log(Level level, String message, Throwable cause);
}
