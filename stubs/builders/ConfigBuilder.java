// Stand-in for a generated builder; kind 5 is the transport library's scheduler config builder
// (values: priority to schedule, clock).
package builders;

import java.util.HashMap;

public class ConfigBuilder {
    public final int kind;
    public Object values = new HashMap();
    public Object clock;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
