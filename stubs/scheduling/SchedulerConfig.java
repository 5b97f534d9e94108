// Stand-in for the transport library's scheduler config: a clock and one schedule per priority.
package scheduling;

import java.util.Map;

import time.Clock;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
