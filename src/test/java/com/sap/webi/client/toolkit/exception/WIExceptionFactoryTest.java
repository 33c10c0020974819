/*
 * Checks how the exception factory wraps a throwable or builds an exception from strings, and that
 * the toolkit logger sends each call to java.util.logging at a matching level. A handler that
 * collects records into a list is added to the logger named after this test class. The test relies
 * on WILogger choosing the logger named after the class of the object passed first.
 */
package com.sap.webi.client.toolkit.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sap.webi.client.toolkit.logger.WILogger;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class WIExceptionFactoryTest {

    @Test
    public void wrapsExceptionsAndLogsAtTheirLevel() {
        IllegalStateException cause = new IllegalStateException("disk full");
        WIException wrapped = WIExceptionFactory.create(cause);
        assertSame(cause, wrapped.getCause());
        // A wrapped throwable's code is its hash code in decimal, while an exception built from a
        // message gets the code -1.
        assertEquals(String.valueOf(cause.hashCode()), wrapped.getCode());
        assertEquals("disk full", wrapped.getLocalizedMessage());
        assertEquals("-1", WIExceptionFactory.create("no report").getCode());
        // The message parts are joined with each one followed by a single space, hence the
        // trailing space.
        assertEquals("no report found ", WIExceptionFactory.create("no", "report", "found").getMessage());

        List<LogRecord> records = new ArrayList<LogRecord>();
        Logger logger = Logger.getLogger(WIExceptionFactoryTest.class.getName());
        logger.setLevel(Level.ALL);
        // Turning off parent handlers keeps the records off the console, and Level.ALL lets the
        // debug call through so that it arrives as FINE.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
        WILogger.error(this, wrapped, "save", null);
        WILogger.warn(this, "w");
        WILogger.info(this, "i");
        WILogger.debug(this, "d");
        // The null extra argument shows as NULL, again followed by a space, and the wrapped
        // exception travels as the record's throwable.
        assertEquals("save NULL ", records.get(0).getMessage());
        assertSame(wrapped, records.get(0).getThrown());
        assertEquals(Level.SEVERE, records.get(0).getLevel());
        assertEquals(Level.WARNING, records.get(1).getLevel());
        assertEquals(Level.INFO, records.get(2).getLevel());
        assertEquals(Level.FINE, records.get(3).getLevel());
    }
}
