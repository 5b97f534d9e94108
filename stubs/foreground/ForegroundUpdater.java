// Stand-in for the work scheduler's foreground updater: the processor and the work records.
package foreground;

import runtime.WorkProcessor;
import work.WorkSpecStore;

public class ForegroundUpdater {
    public final WorkProcessor processor;
    public final WorkSpecStore workSpecs;

    public ForegroundUpdater(WorkProcessor processor, WorkSpecStore workSpecs) {
        this.processor = processor;
        this.workSpecs = workSpecs;
    }
}
