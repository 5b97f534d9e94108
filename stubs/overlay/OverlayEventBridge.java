// Stand-in for the ads SDK's overlay event bridge: keeps the overlay token and delivers events to
// the ad's web view, here a list of what was delivered.
package overlay;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverlayEventBridge {
    public String token;
    public Object extra;
    public boolean active;
    public final List<Pair<String, Map>> delivered = new ArrayList<>();

    public void emit(String eventName) {
        emitWithParams(eventName, new HashMap());
    }

    public void emitWithParams(String eventName, Map params) {
        delivered.add(new Pair<>(eventName, params));
    }
}
