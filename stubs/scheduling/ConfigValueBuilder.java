// Stand-in for the transport library's builder of one priority's schedule (kind 20): delta is
// the delay in ms, maxAllowedDelay the maximum delay in ms, flags the scheduler flags.
package scheduling;

import java.util.Set;

public class ConfigValueBuilder {
    public final int kind;
    public Long delta;
    public Long maxAllowedDelay;
    public Set flags;

    public ConfigValueBuilder(int kind) {
        this.kind = kind;
    }

    /** Checks that every property is set and returns the finished value. */
    public ConfigValueBuilder build() {
        if (delta == null || maxAllowedDelay == null || flags == null) {
            throw new IllegalStateException("Missing required properties: delta, maxAllowedDelay or flags");
        }
        return this;
    }
}
