// Stand-in for FirebaseApp: the registry of named apps (one per name and process); no network.
package r6;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

public final class g_2 {
    public static final Object j = new Object();
    public static final SimpleArrayMap<String, g_2> k = new SimpleArrayMap<>();

    public final Context context;
    public final h_2 options;
    public final String name;
    public boolean started;
    public boolean inBackground;

    public g_2(Context context, h_2 options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    /** Starts the app's components; the stand-in has none, so it only marks the app started. */
    public void c() {
        started = true;
    }
}
