// Stand-in for the measurement library's result receiver (gets the delivered list).
package analytics;

import java.util.List;

public interface PropertiesReceiver {
    void onResult(List result);
}
