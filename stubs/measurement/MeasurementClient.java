// Stand-in for Firebase Analytics' measurement client: its listeners, its service (null until
// bound) and the thread that runs its queued work.
package measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementClient {
    public final String logTag = "FA";
    public final List eventListeners = new ArrayList();
    public MeasurementService service;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
