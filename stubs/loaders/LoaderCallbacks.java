// Stand-in for a library's generated executor class; kind 27 is the event hub's executor.
package loaders;

import dispatch.EventExecutor;

public class LoaderCallbacks implements EventExecutor {
    public final int kind;

    public LoaderCallbacks(int kind) {
        this.kind = kind;
    }
}
