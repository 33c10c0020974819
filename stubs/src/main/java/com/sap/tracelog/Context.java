// Stand-in for the SAP BusinessObjects SDK: SAP's trace log: the thread's trace context holding the passport handed in.
package com.sap.tracelog;

public final class Context {

    private Context() {
    }

    /** What an asynchronous step carries over from the context that made it. */
    public static final class AsyncStepSpec {
        final String passport;

        AsyncStepSpec(String passport) {
            this.passport = passport;
        }
    }

    /** Updates the current thread's context. */
    public static final class Updater {
        private static final ThreadLocal<Updater> CURRENT = ThreadLocal.withInitial(Updater::new);

        private String passport;

        public static Updater get() {
            return CURRENT.get();
        }

        public void setPassport(String passport) {
            this.passport = passport;
        }

        public AsyncStepSpec makeAsyncStepSpec() {
            return new AsyncStepSpec(passport);
        }
    }
}
