package app.insets;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

final class ViewTasks {
    /** Runs the task once, just before the view is next drawn. */
    static void schedule(View view, Runnable task) {
        // The listener removes itself after running, or when the view detaches first, in which
        // case the task never runs.
        OneShotPreDrawListener.add(view, task);
    }
}
