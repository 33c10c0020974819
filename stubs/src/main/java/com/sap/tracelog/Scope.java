// Stand-in for the SAP BusinessObjects SDK: SAP's trace log: a named scope, logged on java.util.logging when it opens and closes.
package com.sap.tracelog;

import java.util.logging.Logger;

public final class Scope {

    private static final Logger LOG = Logger.getLogger(Scope.class.getName());

    private Scope() {
    }

    /** An open scope; close() ends it. */
    public static final class Scoper {
        private final String name;

        Scoper(String name) {
            this.name = name;
            LOG.finer("enter " + name);
        }

        public void close() {
            LOG.finer("leave " + name);
        }
    }
}
