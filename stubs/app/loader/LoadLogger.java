// Stand-in for the image library's request logger (writes to android.util.Log).
package app.loader;

import android.util.Log;

public class LoadLogger {
    public final String tag;

    public LoadLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
