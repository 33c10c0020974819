// Stand-in for the SAP BusinessObjects SDK: hands out loggers that log on java.util.logging.
package com.businessobjects.sdk.core.logging;

import java.util.logging.Logger;

public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static ILogger getLogger(Class<?> from) {
        final Logger logger = Logger.getLogger(from.getName());
        return new ILogger() {
            public boolean isEnabled(Level level) {
                return logger.isLoggable(level.toJul());
            }

            public void log(Level level, String message) {
                logger.log(level.toJul(), message);
            }

            public void log(Level level, String message, Throwable cause) {
                logger.log(level.toJul(), message, cause);
            }
        };
    }
}
