// Stand-in for the work scheduler's processor: the work it keeps running in the foreground.
package runtime;

import java.util.HashMap;
import java.util.Map;
import work.ForegroundDetails;

public class WorkProcessor {
    public final Map<String, ForegroundDetails> foreground = new HashMap<>();

    /**
     * Only records the work; WorkManager's processor also starts the foreground service.
     */
    public void startForeground(String workSpecId, ForegroundDetails details) {
        foreground.put(workSpecId, details);
    }
}
