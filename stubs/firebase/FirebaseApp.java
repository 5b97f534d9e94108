// Stand-in for FirebaseApp: the registry of named apps (one per name and process); no network.
package firebase;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

public final class FirebaseApp {
    public static final Object LOCK = new Object();
    public static final SimpleArrayMap<String, FirebaseApp> INSTANCES = new SimpleArrayMap<>();

    public final Context context;
    public final FirebaseOptions options;
    public final String name;
    public boolean started;
    public boolean inBackground;

    public FirebaseApp(Context context, FirebaseOptions options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    /** Starts the app's components; the stand-in has none, so it only marks the app started. */
    public void initializeAllApis() {
        started = true;
    }
}
