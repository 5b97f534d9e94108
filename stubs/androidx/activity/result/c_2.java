// Stand-in for a library builder under a generated name: kind 20 builds one priority's
// schedule (u delay ms, v maximum delay ms, w flags).
package androidx.activity.result;

import java.util.Set;

public class c_2 {
    public final int kind;
    public Long u;
    public Long v;
    public Set w;

    public c_2(int kind) {
        this.kind = kind;
    }

    /** Checks that every property is set and returns the finished value. */
    public c_2 n() {
        if (u == null || v == null || w == null) {
            throw new IllegalStateException("Missing required properties: delta, maxAllowedDelay or flags");
        }
        return this;
    }
}
