// Stand-in for the work scheduler's store of work records, by id.
package work;

import java.util.HashMap;
import java.util.Map;

public class WorkSpecStore {
    public final Map<String, WorkSpec> specs = new HashMap<>();

    /** The record with this id, or null when none is known. */
    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
