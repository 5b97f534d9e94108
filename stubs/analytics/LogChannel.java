// Stand-in for the analytics library's log channel of one level (writes to android.util.Log).
package analytics;

import android.util.Log;

public class LogChannel {
    public final String tag;
    public final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message, Object a, Object b, Object c) {
        Log.println(priority, tag, message + ", " + a + ", " + b + ", " + c);
    }

    public void logPair(String a, String b, String message) {
        Log.println(priority, tag, message + ", " + a + ", " + b);
    }
}
