// Stand-in for the analytics library's logger (its error channel).
package analytics;

import android.util.Log;

public class Logger {
    public final LogChannel error;

    public Logger(String tag) {
        error = new LogChannel(tag, Log.ERROR);
    }
}
