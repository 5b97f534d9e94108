// Stand-in for the analytics library's utilities: property lists and handing results back.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsUtils {
    /** A copy of the service's list; none gives an empty list. */
    public static ArrayList convertProperties(List raw) {
        return raw == null ? new ArrayList() : new ArrayList(raw);
    }

    public void deliver(PropertiesReceiver receiver, ArrayList properties) {
        receiver.onResult(properties);
    }
}
