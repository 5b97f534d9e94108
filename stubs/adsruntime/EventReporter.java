// Stand-in for the ads SDK's event reporter (logs the event, no upload).
package adsruntime;

import android.util.Log;
import android.util.Pair;

import java.util.Arrays;

public final class EventReporter {
    public static void report(Object target, Object context, String event, Pair... params) {
        Log.i("Ads", event + " " + Arrays.toString(params));
    }
}
