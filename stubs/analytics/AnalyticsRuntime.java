// Stand-in for the analytics library's runtime: the components it creates.
package analytics;

public class AnalyticsRuntime {
    public AnalyticsLogger logger;
    public AnalyticsUtils utils;
    /** A log tag set for the app; when empty the logger's own tag decides. */
    public String logTag;

    /** Throws when the runtime has not created its logger. */
    public static void ensureLogger(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The same check under the name Dispatcher uses. */
    public static void checkInitialized(Logger logger) {
        ensureLogger(logger);
    }

    /** Throws when the runtime has not created its utilities. */
    public static void ensureUtils(AnalyticsUtils utils) {
        if (utils == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
