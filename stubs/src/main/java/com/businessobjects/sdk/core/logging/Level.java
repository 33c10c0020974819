// Stand-in for the SAP BusinessObjects SDK: a log level, mapped onto a java.util.logging level.
package com.businessobjects.sdk.core.logging;

public enum Level {
    DEBUG(java.util.logging.Level.FINE),
    INFO(java.util.logging.Level.INFO),
    WARN(java.util.logging.Level.WARNING),
    ERROR(java.util.logging.Level.SEVERE),
    FATAL(java.util.logging.Level.SEVERE);

    private final java.util.logging.Level julLevel;

    Level(java.util.logging.Level julLevel) {
        this.julLevel = julLevel;
    }

    /** @return the java.util.logging level this level logs at */
    public java.util.logging.Level toJul() {
        return julLevel;
    }
}
