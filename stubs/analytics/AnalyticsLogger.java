// Stand-in for the analytics library's logger under its other name (the same Logger).
package analytics;

public class AnalyticsLogger extends Logger {
    public AnalyticsLogger(String tag) {
        super(tag);
    }

    public String getLogTag() {
        return error.tag;
    }
}
