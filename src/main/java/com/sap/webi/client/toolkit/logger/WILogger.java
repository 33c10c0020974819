package com.sap.webi.client.toolkit.logger;

import com.businessobjects.sdk.core.logging.ILogger;
import com.businessobjects.sdk.core.logging.Level;
import com.businessobjects.sdk.core.logging.LoggerFactory;
import com.sap.tracelog.Context;
import com.sap.tracelog.Scope;
import com.sap.tracelog.TraceLog;

/**
 * Facility to call the SAP global logger from the same place
 */
public class WILogger {

    private enum WILevel {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        FATAL;

        public static Level toCoreLevel(WILevel wiLevel) {
            if (wiLevel == DEBUG) {
                return Level.DEBUG;
            }
            else if (wiLevel == INFO) {
                return Level.INFO;
            }
            else if (wiLevel == WARN) {
                return Level.WARN;
            }
            else if (wiLevel == ERROR) {
                return Level.ERROR;
            }
            return Level.FATAL;
        }
    }

    final static String SPACE = " ";

    final static String NULL = "NULL";

    private static final synchronized ILogger get(final Class<?> classFrom) {
        return LoggerFactory.getLogger(classFrom);
    }

    private static synchronized String buildMessage(String... strings) {
        StringBuffer buffer = new StringBuffer();
        for (Object oneString : strings) {
            if (oneString != null) {
                buffer.append(oneString.toString());
            }
            else {
                buffer.append(NULL);
            }

            buffer.append(SPACE);
        }
        return buffer.toString();
    }

    /**
     * @param classFrom
     * @return a boolean
     */
    public static boolean isDebugLevelEnabled(final Class<?> classFrom) {
        return get(classFrom).isEnabled(Level.DEBUG);
    }

    private static synchronized void log(WILevel level, Class<?> classFrom, Throwable exception,
            String... strings) {
        try {
            Level lcmLevel = WILevel.toCoreLevel(level);
            if (get(classFrom).isEnabled(lcmLevel)) {
                if (exception == null) {
                    get(classFrom).log(lcmLevel, buildMessage(strings));
                }
                else {
                    get(classFrom).log(lcmLevel, buildMessage(strings), exception);
                }
            }
        }
        catch (Throwable ignored) {
            // proceed to an error logging if something really fail
            // in the internal LCM logger
            if (level == WILevel.ERROR || level == WILevel.FATAL) {
                System.err.println(buildMessage(strings));
            }
        }
    }

    /**
     * example: debug(this, exception, "Param1:", param1);
     *
     * @param objectFrom
     * @param strings
     */
    public static synchronized void debug(Object objectFrom, String... strings) {
        debug(objectFrom.getClass(), strings);
    }

    /**
     * @param classFrom
     * @param strings
     */
    public static synchronized void debug(Class<?> classFrom, String... strings) {
        debug(classFrom, null, strings);
    }

    /**
     * @param objectFrom
     * @param exception
     * @param strings
     */
    public static synchronized void debug(Object objectFrom, Throwable exception, String... strings) {
        debug(objectFrom.getClass(), exception, strings);
    }

    /**
     * @param classFrom
     * @param exception
     * @param strings
     */
    public static synchronized void debug(Class<?> classFrom, Throwable exception,
            String... strings) {
        log(WILevel.DEBUG, classFrom, exception, strings);
    }

    /**
     * @param objectFrom
     * @param strings
     */
    public static synchronized void warn(Object objectFrom, String... strings) {
        warn(objectFrom.getClass(), strings);
    }

    /**
     * @param classFrom
     * @param strings
     */
    public static synchronized void warn(Class<?> classFrom, String... strings) {
        warn(classFrom, null, strings);
    }

    /**
     * @param objectFrom
     * @param exception
     * @param strings
     */
    public static synchronized void warn(Object objectFrom, Throwable exception, String... strings) {
        warn(objectFrom.getClass(), exception, strings);
    }

    /**
     * @param classFrom
     * @param exception
     * @param strings
     */
    public static synchronized void warn(Class<?> classFrom, Throwable exception, String... strings) {
        log(WILevel.WARN, classFrom, exception, strings);
    }

    /**
     * @param objectFrom
     * @param strings
     */
    public static synchronized void info(Object objectFrom, String... strings) {
        info(objectFrom.getClass(), strings);
    }

    /**
     * @param classFrom
     * @param strings
     */
    public static synchronized void info(Class<?> classFrom, String... strings) {
        info(classFrom, null, strings);
    }

    /**
     * @param objectFrom
     * @param exception
     * @param strings
     */
    public static synchronized void info(Object objectFrom, Throwable exception, String... strings) {
        info(objectFrom.getClass(), exception, strings);
    }

    /**
     * @param classFrom
     * @param exception
     * @param strings
     */
    public static synchronized void info(Class<?> classFrom, Throwable exception, String... strings) {
        log(WILevel.INFO, classFrom, exception, strings);
    }
    
    /**
     * @param objectFrom
     * @param strings
     */
    public static synchronized void error(Object objectFrom, String... strings) {
        error(objectFrom.getClass(), strings);
    }

    /**
     * @param classFrom
     * @param strings
     */
    public static synchronized void error(Class<?> classFrom, String... strings) {
        error(classFrom, null, strings);
    }

    /**
     * @param objectFrom
     * @param exception
     * @param strings
     */
    public static synchronized void error(Object objectFrom, Throwable exception, String... strings) {
        error(objectFrom.getClass(), exception, strings);
    }

    /**
     * @param classFrom
     * @param exception
     * @param strings
     */
    public static synchronized void error(Class<?> classFrom, Throwable exception, String... strings) {
        log(WILevel.ERROR, classFrom, exception, strings);
    }

    /**
     * @param objectFrom
     * @param strings
     */
    public static synchronized void fatal(Object objectFrom, String... strings) {
        fatal(objectFrom.getClass(), strings);
    }

    /**
     * @param classFrom
     * @param strings
     */
    public static synchronized void fatal(Class<?> classFrom, String... strings) {
        fatal(classFrom, null, strings);
    }

    /**
     * @param objectFrom
     * @param exception
     * @param strings
     */
    public static synchronized void fatal(Object objectFrom, Throwable exception, String... strings) {
        fatal(objectFrom.getClass(), exception, strings);
    }

    /**
     * @param classFrom
     * @param exception
     * @param strings
     */
    public static synchronized void fatal(Class<?> classFrom, Throwable exception, String... strings) {
        log(WILevel.FATAL, classFrom, exception, strings);
    }
    
    /**
     * @param sap_passport
     * @return the async step spec, or null if no passport was given
     */
    public static synchronized Object setPassport(String sap_passport) 
    {
    	Object asyncStepSpec = null;
    	if (sap_passport != null && sap_passport.length() > 0) 
    	{
	    	final Scope.Scoper scoper = TraceLog.XS.scope("WebAppScope");
	    	try {
	    		info(WILogger.class, new String[] { "Transfering passport to TraceLog : ", sap_passport });
	    		Context.Updater.get().setPassport(sap_passport);
	    		asyncStepSpec = Context.Updater.get().makeAsyncStepSpec();
	    	} finally {
	    		scoper.close();
	    	}
    	}
    	return asyncStepSpec;
    }
    
    /**
     * @param obj
     * @param step
     * @return a Scope.Scoper
     */
    public static Object startScope(Object obj, String step) {
        Object scoper = null;
        if (obj instanceof Context.AsyncStepSpec) {
	        final Context.AsyncStepSpec asyncStepSpec = (Context.AsyncStepSpec) obj;
	        scoper = TraceLog.XS.asyncStep(asyncStepSpec, step, Thread.currentThread().getName()).scope("WebAppScope");
        }
        return scoper;
    }

    /**
     * @param obj
     */
    public static void endScope(Object obj) {
        if (obj instanceof Scope.Scoper) {
        	final Scope.Scoper scoper = (Scope.Scoper) obj;
        	scoper.close();
        }
    }
}
