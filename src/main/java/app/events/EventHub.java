/*
 * Holds an event store, a listener list and an executor. On construction it subscribes a
 * RegistrationListener bound to itself to the upstream configuration.
 */
package app.events;

import java.util.ArrayList;

import dispatch.EventExecutor;

import facade.ConfigFacade;

import loaders.LoaderCallbacks;

import remote.Upstream;

import store.EventStore;
import store.MemoryEventStore;

public final class EventHub {
    /**
     * Volatile, so a replaced store or executor is seen by other threads.
     */
    public volatile EventStore store;
    public final ArrayList listeners;
    public volatile EventExecutor executor;

    public EventHub(Upstream upstream) {
        this.store = new MemoryEventStore();
        this.executor = new LoaderCallbacks(27);
        this.listeners = new ArrayList();
        RegistrationListener listener = new RegistrationListener(this);
        // The upstream must be a ConfigFacade, or a ClassCastException is thrown.
        ConfigFacade configFacade = (ConfigFacade) upstream;
        configFacade.addListener(listener);
    }
}
