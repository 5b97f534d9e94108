// Stand-in for a library's per-application state.
package provision;

import android.app.Application;

public class AppState {
    public final Application application;

    public AppState(Application application) {
        this.application = application;
    }
}
