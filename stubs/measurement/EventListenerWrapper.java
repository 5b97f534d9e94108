// Stand-in for Firebase Analytics' binder wrapper of an event listener.
package measurement;

import listeners.EventListener;

public class EventListenerWrapper {
    public final EventListener listener;

    public EventListenerWrapper(EventListener listener) {
        this.listener = listener;
    }
}
