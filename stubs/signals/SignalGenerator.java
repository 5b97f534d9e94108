// Stand-in for the ads SDK's signal generator: the state of its web view initialisation.
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public Object reportingTarget;
    public Object reportingContext;
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
    /** Starts the web view initialisation again. */
    public Runnable initializer;

    public void retryInitialization() {
        if (initializer != null) {
            initializer.run();
        }
    }
}
