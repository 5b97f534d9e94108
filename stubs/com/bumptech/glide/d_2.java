// Stand-in for the ads SDK's event reporter under a generated name (logs the event, no upload).
package com.bumptech.glide;

import android.util.Log;
import android.util.Pair;

import java.util.Arrays;

public final class d_2 {
    public static void V(Object target, Object context, String event, Pair... params) {
        Log.i("Ads", event + " " + Arrays.toString(params));
    }
}
