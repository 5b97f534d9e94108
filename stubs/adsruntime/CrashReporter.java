// Stand-in for the ads SDK's crash reporter (writes to android.util.Log, no upload).
package adsruntime;

import android.util.Log;

public final class CrashReporter {
    public void report(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
