// Stand-in for the image library's data listener tied to one load task.
package app.loader;

import app.wrapper.Listener;

public class ContextListener implements Listener {
    public final LoadTask task;

    public ContextListener(LoadTask task) {
        this.task = task;
    }
}
