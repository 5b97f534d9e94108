// Stand-in for the analytics library's service client: the bound service and its runtime.
package analytics;

import android.os.SystemClock;

public class ServiceClient {
    /** null while not connected. */
    public RemoteService service;
    public final AnalyticsRuntime runtime;
    /** When the last call finished (restarts the idle timer). */
    public long lastCallDone;

    public ServiceClient(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    public void markCallDone() {
        lastCallDone = SystemClock.elapsedRealtime();
    }
}
