// Stand-in for the image library's weak context reference.
package app.loader;

import android.app.Activity;
import android.content.Context;
import java.lang.ref.WeakReference;

public class ContextRef extends WeakReference<Context> {
    public ContextRef(Context context) {
        super(context);
    }

    /** null while the context is alive, else why it is not. */
    public String getDeathReason() {
        Context context = get();
        if (context == null) {
            return "context collected";
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return "activity finished";
        }
        return null;
    }
}
