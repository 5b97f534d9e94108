// Stand-in for the image library's load task: a cancellable future with its options and logger.
package app.loader;

import com.koushikdutta.async.future.SimpleFuture;

public class LoadTask extends SimpleFuture<Object> {
    public final LoadOptions options;
    public final LoadLogger logger;

    public LoadTask(LoadOptions options, LoadLogger logger) {
        this.options = options;
        this.logger = logger;
    }
}
