// Stand-in for the remote-config library's facade: keeps the listeners added to it.
package facade;

import java.util.ArrayList;
import java.util.List;

import remote.Upstream;

public class ConfigFacade implements Upstream {
    public final List<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
