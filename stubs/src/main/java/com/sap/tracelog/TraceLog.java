// Stand-in for the SAP BusinessObjects SDK: SAP's trace log: opens scopes and asynchronous steps, logged on java.util.logging.
package com.sap.tracelog;

public final class TraceLog {

    public static final TraceLog XS = new TraceLog(null);

    private final String step;

    private TraceLog(String step) {
        this.step = step;
    }

    public Scope.Scoper scope(String name) {
        return new Scope.Scoper(step == null ? name : step + "/" + name);
    }

    public TraceLog asyncStep(Context.AsyncStepSpec spec, String step, String thread) {
        return new TraceLog(spec.passport + ":" + step + "@" + thread);
    }
}
